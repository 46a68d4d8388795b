/*
 * Writes a value picked in a SingleSelectDialog back into AuthenticHomeActivity: type 1 updates
 * the sex field and its label, and any other type updates education. A null value stores an empty
 * string and leaves the label blank.
 */
package app.authentic

import app.authentic.picker.SingleSelectDialog
import com.alsarex.brand.garromex.mine.authentic.AuthenticHomeActivity

class FieldTextUpdater(
    private val activity: AuthenticHomeActivity,
    private val type: Int
) : SingleSelectDialog.SingleSelectListener {

    override fun onValueSelected(value: String?) {
        if (type == 1) {
            activity.sex = value.orEmpty()
            activity.binding.tvSex.text = value
        } else {
            activity.education = value.orEmpty()
            activity.binding.tvEducation.text = value
        }
    }
}

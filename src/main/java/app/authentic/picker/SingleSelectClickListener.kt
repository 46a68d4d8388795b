/*
 * Cancel (index 0) only dismisses. Confirm (index 1) dismisses and passes the dialog's current
 * selectedText to the listener, if one is set.
 */
package app.authentic.picker

import android.view.View

internal class SingleSelectClickListener(
    private val index: Int,
    private val dialog: SingleSelectDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> dialog.dismiss()
            1 -> {
                dialog.dismiss()
                dialog.listener?.onValueSelected(dialog.selectedText)
            }
        }
    }
}

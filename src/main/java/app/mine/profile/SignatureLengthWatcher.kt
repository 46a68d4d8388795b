/*
 * After each edit, tvTextLength shows the characters left out of 50; for example, 12 typed shows
 * 38, and a null Editable shows 50.
 */
package app.mine.profile

import android.text.Editable
import android.text.TextWatcher
import com.alsarex.brand.garromex.mine.profile.EditSignatureActivity

class SignatureLengthWatcher(val activity: EditSignatureActivity) : TextWatcher {
    override fun afterTextChanged(p0: Editable?) {
        activity.viewBinding.tvTextLength.text =
            (50 - (p0?.length ?: 0)).toString()
    }

    /**
     * Only the final text matters, so the before and during callbacks are left empty.
     */
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
}

/*
 * Clears the signature EditText's hint while it has focus, and restores edit_signature_hint_text
 * when focus leaves; the view must be an EditText.
 */
package app.mine.profile

import android.view.View
import android.widget.EditText
import com.alsarex.brand.garromex.mine.profile.EditSignatureActivity
import com.alsarex.cn.brand_union.R

class EditSignatureFocusListener(val activity: EditSignatureActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(p0: View?, p1: Boolean) {
        (p0 as EditText).hint = if (p1) "" else activity.getString(R.string.edit_signature_hint_text)
    }
}

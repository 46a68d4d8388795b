/*
 * Hides the invite-code field's hint while it has focus and restores the hint when focus leaves.
 * The cast requires the view to be an EditText.
 */
package app.mine

import android.view.View
import android.widget.EditText
import com.alsarex.brand.garromex.mine.InviteCodeActivity
import com.alsarex.cn.brand_union.R

/**
 * 邀请码编辑框焦点变更
 */
class InviteCodeFocusListener(
    /**
     * 宿主
     */
    val activity: InviteCodeActivity,
) : View.OnFocusChangeListener {
    override fun onFocusChange(
        v: View,
        hasFocus: Boolean,
    ) {
        v as EditText
        v.setHint(if (!hasFocus) activity.getString(R.string.edit_code_hint_text) else "")
    }
}

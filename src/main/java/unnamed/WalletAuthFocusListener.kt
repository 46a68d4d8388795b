package unnamed

import android.view.View
import android.widget.EditText
import android.content.Context
import com.alsarex.cn.brand_union.R

/**
 * 身份认证页面中姓名和身份证输入框的焦点监听
 * 获得焦点时清空提示文字，失去焦点时恢复
 */
class WalletAuthFocusListener(@JvmField val type: Int, @JvmField val target: Any) : View.OnFocusChangeListener {
    /**
     * Type 0 is the name field, 1 the ID field, 2 the Alipay account and 3 the SMS code; the view
     * must be an EditText and the target a Context.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (type) {
            // The hint is cleared while the field has focus and restored from resources when focus
            // leaves.
            0 -> (view as EditText).hint = if (!hasFocus) (target as Context).getString(R.string.edit_name_hint_text) else ""
            1 -> (view as EditText).hint = if (!hasFocus) (target as Context).getString(R.string.edit_id_hint_text) else ""
            2 -> (view as EditText).hint = if (!hasFocus) (target as Context).getString(R.string.account_zfb) else ""
            3 -> (view as EditText).hint = if (!hasFocus) (target as Context).getString(R.string.edit_code_hint_text) else ""
        }
    }

}

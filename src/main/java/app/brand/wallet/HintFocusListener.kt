/*
 * Swaps the amount field's hint on focus changes: it is cleared while focused and restored at 14
 * size when focus leaves, formatted with the activity's current balance.
 */
package app.brand.wallet

import android.view.View
import android.widget.EditText
import com.alsarex.brand.garromex.wallet.WalletActivity
import com.alsarex.cn.brand_union.R

class HintFocusListener(private val mActivity: WalletActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The cast means this listener must only be attached to an EditText; any other view throws
        // ClassCastException here.
        val editText = v as EditText
        if (!hasFocus) {
            val hintText = mActivity.getString(R.string.withdrawal_hint_text)
            val sourceHint = String.format(hintText, mActivity.balance.toString())
            mActivity.setHintWithSize(editText, sourceHint, 14)
        } else {
            editText.hint = ""
        }
    }
}

/*
 * Reacts to edits of the withdrawal amount field. It shows the clear-input control whenever the
 * field has text, and colors the tip text according to the parsed amount. Only afterTextChanged
 * does work.
 */
package app.brand.wallet

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ui.binding.ActivityWalletBinding
import com.alsarex.brand.garromex.wallet.WalletActivity
import com.alsarex.cn.brand_union.R

class AmountTextWatcher(private val mActivity: WalletActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val binding = mActivity.viewBinding as ActivityWalletBinding
        if (s == null || s.length == 0) {
            binding.vCleanInputWithdrawal.visibility = View.GONE
        } else {
            binding.vCleanInputWithdrawal.visibility = View.VISIBLE
        }
        // Parses the text as a Float. "0" or "-3" gives color_fd563b, and "12.5" gives black2.
        // Empty, "abc" and null input reach the catch through toFloat's exception and also get
        // black2.
        try {
            val price = s.toString().toFloat()
            if (price <= 0) {
                binding.tipText.setTextColor(mActivity.resources.getColor(R.color.color_fd563b))
            } else {
                binding.tipText.setTextColor(mActivity.resources.getColor(R.color.black2))
            }
        } catch (e: Exception) {
            binding.tipText.setTextColor(mActivity.resources.getColor(R.color.black2))
        }
    }
}

/*
 * Restores the send-code button when the countdown completes: it is enabled again, its text color
 * set to black and its label reset to the send-code string.
 */
package app.brand.wallet

import app.ui.binding.ActivityAddWithdrawalAccountBinding
import com.alsarex.brand.garromex.wallet.AddWithdrawalAccountActivity
import com.alsarex.cn.brand_union.R
import io.reactivex.functions.Action

class SendCodeResetAction(private val mActivity: AddWithdrawalAccountActivity) : Action {
    @Throws(Exception::class)
    override fun run() {
        val binding = mActivity.viewBinding as ActivityAddWithdrawalAccountBinding
        val tvSendCode = binding.tvSendCode
        // Re-enabling here lets the user request another code once the countdown stops.
        tvSendCode.isEnabled = true
        binding.tvSendCode.setTextColor(mActivity.resources.getColor(R.color.black))
        tvSendCode.text = mActivity.getText(R.string.send_code)
    }
}

/*
 * Turns each countdown tick, given as elapsed seconds, into the send-code button label: the
 * remaining seconds, an "s" and the resend text.
 */
package app.brand.wallet

import app.ui.binding.ActivityAddWithdrawalAccountBinding
import com.alsarex.brand.garromex.wallet.AddWithdrawalAccountActivity
import com.alsarex.cn.brand_union.R
import io.reactivex.functions.Consumer
import app.utils.sdk.AppHelpers

class CountdownConsumer(private val mActivity: AddWithdrawalAccountActivity) :
    Consumer<Long> {
    @Throws(Exception::class)
    override fun accept(second: Long) {
        val binding = mActivity.viewBinding as ActivityAddWithdrawalAccountBinding
        val tvSendCode = binding.tvSendCode
        // Remaining time is 60 minus the tick, so tick 15 appends "45s" and then the resend string
        // to the builder from newBuilderAfterViewCheck.
        tvSendCode.text = AppHelpers.newBuilderAfterViewCheck(tvSendCode, "viewBinding.tvSendCode")
            .append(java.lang.String.valueOf(60 - second))
            .append("s")
            .append(mActivity.getString(R.string.resend_code))
            .toString()
    }
}

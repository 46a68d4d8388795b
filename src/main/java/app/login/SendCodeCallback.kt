/*
 * Handles the reply to the send-code request, dismissing the loading indicator on every path. A
 * successful reply shows a success toast, disables send-code and posts the first countdown tick
 * one second later; from then on BindPhoneFragment.handleMessage reschedules itself. A rejected
 * reply toasts the server message, a transport failure toasts a network error, and both leave the
 * button unchanged.
 */
package app.login

import app.network.ResponseObserver
import util.ToastUtils
import app.utils.ActivityUtils
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.cn.brand_union.R

class SendCodeCallback(private val fragment: BindPhoneFragment) : ResponseObserver<Any>() {

    override fun onSuccess(baseResponse: BaseResponse<Any>?) {
        ActivityUtils.dismissLoading()
        if (baseResponse != null && baseResponse.isSuccess) {
            ToastUtils.getInstance(fragment.activity)
                .showResText(R.string.send_code_success)
            val viewBinding = fragment.viewBinding
            viewBinding.btnGetCode.isEnabled = false
            fragment.handler?.sendEmptyMessageDelayed(fragment.countdownMessage, 1000L)
        } else {
            ToastUtils.getInstance(fragment.activity)
                .showText("" + baseResponse?.msg)
        }
    }

    override fun onFailure(e: Throwable?) {
        ActivityUtils.dismissLoading()
        ToastUtils.getInstance(
            fragment.activity
        ).showText(fragment.getString(R.string.net_error))
    }
}

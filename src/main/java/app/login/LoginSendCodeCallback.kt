/*
 * Handles the answer to a request to send a login code. A successful answer disables the resend
 * notice and swaps the phone step for the code step. It then focuses the first code box and uses
 * fragment.timer to start the layout runnable and the countdown. A failed answer, or a network
 * error, dismisses the loading indicator and shows a toast, leaving the phone step in place.
 */
package app.login

import android.view.View
import app.utils.ActivityUtils
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.cn.brand_union.R
import app.databinding.FragmentPhoneLoginBinding
import app.network.ResponseObserver
import util.ToastUtils
import app.utils.sdk.AppHelpers

/**
 * Reads and writes the fragment's viewBinding, timer and countdownMessage, so it must only report
 * while that fragment still has its views.
 */
class LoginSendCodeCallback(private val fragment: PhoneLoginFragment) : ResponseObserver<Any>() {

    override fun onSuccess(response: BaseResponse<Any>?) {
        // Called on both paths so the loading indicator never stays up.
        ActivityUtils.dismissLoading()
        // A null response counts as failure and takes the else branch.
        if (response?.isSuccess == true) {
            ToastUtils.getInstance(fragment.activity).show(R.string.send_code_success)

            val viewBinding = fragment.viewBinding as FragmentPhoneLoginBinding
            // tvNotice stays disabled until handleMessage counts down to zero and enables it
            // again.
            viewBinding.tvNotice.isEnabled = false
            with(viewBinding.phoneRoot) {
                visibility = View.INVISIBLE
            }
            with(viewBinding.verifyRoot) {
                visibility = View.VISIBLE
            }

            // Focuses the first code box so typing starts there. An empty view is skipped.
            with(viewBinding.verifyCodeView) {
                if (childCount > 0) {
                    getChildAt(0).requestFocus()
                }
            }
            // The layout runnable runs 200 ms after the switch from phone input to code input.
            fragment.timer?.postDelayed(LayoutRunnable(fragment), 200)
            // The first countdown tick comes after 1000 ms. handleMessage then schedules the next
            // tick every second.
            fragment.timer?.sendEmptyMessageDelayed(fragment.countdownMessage, 1000)
        } else {
            val toast = ToastUtils.getInstance(fragment.activity)
            // The server's msg is shown as given and may be null.
            AppHelpers.appendAndShow(AppHelpers.builderOf(""), response?.msg, toast)
        }
    }

    /**
     * On network failure the phone input stays visible and no countdown starts.
     */
    override fun onFailure(e: Throwable?) {
        ActivityUtils.dismissLoading()
        ToastUtils.getInstance(fragment.activity).showMessage(fragment.getString(R.string.net_error))
    }
}

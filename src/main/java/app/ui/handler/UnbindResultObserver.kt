/*
 * Handles the response of an unbind request on the account screen. Every path first hides the
 * loading indicator. A successful response clears wxUsername, calls updateWechatDesc and shows the
 * unbind toast. A failed or missing response and a thrown error both log the problem and show the
 * same save-error toast.
 */
package app.ui.handler

import app.utils.ActivityUtils
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.setting.AccountSafeActivity
import com.alsarex.cn.brand_union.R
import com.youth.banner.util.LogUtils
import util.ToastUtils
import app.network.ResponseObserver

class UnbindResultObserver(private val activity: AccountSafeActivity) :
    ResponseObserver<Any?>() {
    override fun onSuccess(`object`: BaseResponse<Any?>?) {
        ActivityUtils.dismissLoading()
        if (`object` != null && `object`.isSuccess) {
            activity.wxUsername = ""
            activity.updateWechatDesc()
            val message = activity.getString(R.string.result_toast_unbind)
            AccountSafeActivity.showBindToast(activity, message)
        } else {
            // A null response logs as the text null, since Kotlin's toString on a nullable value
            // does not throw.
            LogUtils.d(`object`.toString())
            ToastUtils.getInstance(
                activity
            ).show(activity.getText(R.string.error_toast_save_user_info).toString())
        }
    }

    override fun onFailure(throwable: Throwable?) {
        ActivityUtils.dismissLoading()
        LogUtils.d(throwable.toString())
        ToastUtils.getInstance(
            activity
        ).show(activity.getText(R.string.error_toast_save_user_info).toString())
    }
}

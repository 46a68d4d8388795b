/*
 * Handles the result of a bind request on the account screen. The loading indicator is hidden
 * first on every path. A successful response shows the bind toast, a rejected one shows its server
 * message, and a thrown error shows the network-error text.
 */
package app.ui.handler

import app.utils.ActivityUtils
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.UserBean
import com.alsarex.brand.garromex.setting.AccountSafeActivity
import com.alsarex.cn.brand_union.R
import util.ToastUtils
import app.network.ResponseObserver

class UserLoginObserver(private val activity: AccountSafeActivity) :
    ResponseObserver<UserBean?>() {
    override fun onSuccess(userBean: BaseResponse<UserBean?>?) {
        ActivityUtils.dismissLoading()
        if (userBean != null && userBean.isSuccess) {
            val message = activity.getString(R.string.result_toast_bind)
            AccountSafeActivity.showBindToast(activity, message)
        } else {
            val toast: ToastUtils = ToastUtils.getInstance(activity.getApplicationContext())
            // Concatenating onto an empty string turns a null response or null message into the
            // text null instead of failing.
            toast.show("" + userBean?.msg)
        }
    }

    override fun onFailure(throwable: Throwable?) {
        ActivityUtils.dismissLoading()
        val toast: ToastUtils = ToastUtils.getInstance(
            activity.getApplicationContext()
        )
        toast.show(activity.getString(R.string.net_error))
    }
}

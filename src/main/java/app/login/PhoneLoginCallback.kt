/*
 * Handles the result of the phone login request sent by PhoneLoginFragment. On a success flag it
 * stores the returned user fields in UserStore, posts a CountedText event on the default EventBus,
 * shows a toast and closes the hosting activity; otherwise it shows the server message or a
 * network error. Every path first dismisses the loading indicator that the fragment showed before
 * subscribing.
 */
package app.login

import app.utils.ActivityUtils
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.UserBean
import com.alsarex.cn.brand_union.R
import app.model.CountedText
import app.network.ResponseObserver
import app.tracking.ClickTracker
import app.user.UserStore
import util.ToastUtils
import app.utils.sdk.AppHelpers
import org.greenrobot.eventbus.EventBus

class PhoneLoginCallback(private val fragment: PhoneLoginFragment) :
    ResponseObserver<UserBean>() {

    override fun onSuccess(response: BaseResponse<UserBean>?) {
        ActivityUtils.dismissLoading()

        // A null response also fails this check, so it takes the error branch and passes a null
        // message on.
        if (response?.isSuccess == true) {
            ClickTracker.trackLogin(false, true)
            val data = response.data
            // with(fragment) only brings activity into scope for the block; every stored value
            // comes from data, and each one is null when data is null.
            with(fragment) {
                UserStore.getInstance().setUserId(data?.userid)
                UserStore.getInstance().setUserName(data?.username)
                UserStore.getInstance().setUserMoney(data?.money)
                UserStore.getInstance().setUserPhoto(data?.header)
                UserStore.getInstance().setUserToken(data?.token)
                UserStore.getInstance().setShareCode(data?.share_code)
                UserStore.getInstance().setUserSignature(data?.desc)
                UserStore.getInstance().setUserLevelUrl(data?.user_level_icon)

                // notify that the login succeeded
                val event = CountedText()
                event.value = 9001
                EventBus.getDefault().post(event)

                // The toast and finish run only while the fragment is still attached; if activity
                // is null the user data is still stored but nothing is shown.
                activity?.run {
                    ToastUtils.getInstance(applicationContext).show(R.string.login_success)
                    finish()
                }
            }
        } else {
            ClickTracker.trackLogin(false, false)
            val toast = ToastUtils.getInstance(fragment.context)
            AppHelpers.appendAndShow(AppHelpers.builderOf(""), response?.msg, toast)
        }
    }

    override fun onFailure(e: Throwable?) {
        ActivityUtils.dismissLoading()
        ClickTracker.trackLogin(false, false)
        // The activity is used as the context, so a detached fragment gets no error toast.
        fragment.activity?.let { ToastUtils.getInstance(it).showMessage(it.getString(R.string.net_error)) }
    }
}

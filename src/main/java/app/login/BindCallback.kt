/*
 * Handles the server's reply to the bind-phone request sent from BindPhoneFragment. A successful
 * reply records a successful login, copies the returned user fields into UserStore, posts a
 * CountedText event with value 9001 on the default EventBus, shows a success toast and finishes
 * the host activity. A rejected reply or a transport failure records a failed login and toasts
 * either the server message or a network error. Every path first dismisses the loading indicator
 * that the fragment showed before subscribing.
 */
package app.login

import app.model.CountedText
import app.network.ResponseObserver
import util.ToastUtils
import app.tracking.ClickTracker
import app.user.UserStore
import app.utils.ActivityUtils
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.UserBean
import com.alsarex.cn.brand_union.R
import org.greenrobot.eventbus.EventBus

class BindCallback(private val fragment: BindPhoneFragment) : ResponseObserver<UserBean>() {
    override fun onSuccess(baseResponse: BaseResponse<UserBean>?) {
        ActivityUtils.dismissLoading()
        // A null response is handled like a rejected one and goes to the else branch.
        if (baseResponse != null && baseResponse.isSuccess) {
            ClickTracker.trackLogin(true, true)
            val data = baseResponse.data
            ActivityUtils.hideKeyboard(fragment.activity)
            // Each setter receives the possibly null data field, so a successful reply with no
            // data stores null into every one of these fields.
            UserStore.getInstance().setUserId(data?.userid)
            UserStore.getInstance().setUserName(data?.username)
            UserStore.getInstance().setUserMoney(data?.money)
            UserStore.getInstance().setUserPhoto(data?.header)
            UserStore.getInstance().setUserToken(data?.token)
            UserStore.getInstance().setShareCode(data?.share_code)
            UserStore.getInstance().setUserSignature(data?.desc)
            UserStore.getInstance().setUserLevelUrl(data?.user_level_icon)

            val event = CountedText()
            event.value = 9001
            EventBus.getDefault().post(event)
            val e = fragment.activity
            // The fragment can already be detached when the reply arrives; the toast and finish
            // are then skipped, but the user fields above are still stored and the event is still
            // posted.
            if (e != null) {
                ToastUtils.getInstance(e.applicationContext).showResText(R.string.login_success)
                e.finish()
            }
        } else {
            ClickTracker.trackLogin(true, false)
            // With a null response the concatenation renders the missing msg as the text null.
            ToastUtils.getInstance(fragment.context)
                .showText("" + baseResponse?.msg)
        }
    }

    override fun onFailure(e: Throwable?) {
        ActivityUtils.dismissLoading()
        ClickTracker.trackLogin(true, false)
        ToastUtils.getInstance(
            fragment.activity
        ).showText(fragment.getString(R.string.net_error))
    }
}

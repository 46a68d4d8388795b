/*
 * Handles the server's reply to an identity-verification submit from AuthenticHomeActivity, and
 * always hides the loading indicator first. On a successful reply it either stores the returned
 * gender and shows a success toast (type 1) or opens the review screen. It then records a
 * "ListModelClick" analytics event, posts a BaseModel on the EventBus and closes the activity. An
 * unsuccessful reply or a network failure only shows a toast and leaves the activity open.
 */
package app.authentic

import android.content.Intent
import app.model.BaseModel
import app.network.ResponseObserver
import app.utils.sdk.AppHelpers
import app.utils.ActivityUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.alsarex.brand.garromex.entity.AuthSuccessData
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.mine.authentic.AuthenticHomeActivity
import com.alsarex.brand.garromex.mine.authentic.AuthenticReviewActivity
import com.alsarex.cn.brand_union.R
import org.greenrobot.eventbus.EventBus
import ui.ActivityManager
import util.ToastUtils

class AuthSubmitCallback(private val activity: AuthenticHomeActivity) : ResponseObserver<AuthSuccessData>() {

    override fun onSuccess(response: BaseResponse<AuthSuccessData>?) {
        ActivityUtils.dismissLoading()
        if (response?.isSuccess == true) {
            val data = response.data
            // For type 1 the sex field is overwritten before the analytics map reads it, so the
            // event reports the server's gender: "1" gives 男, and any other value, including null
            // data, gives 女.
            if (activity.authenticType == 1) {
                activity.sex = if (data?.sex == "1") "男" else "女"
                ToastUtils.getInstance(activity.applicationContext).show("认证成功")
            } else {
                activity.startActivity(Intent(activity, AuthenticReviewActivity::class.java))
            }
            val eventData = AppHelpers.newJsonQuad(
                "business",
                "白拿",
                "\$url",
                "白拿/身份认证页/"
            ).apply {
                put("model_name", "按钮")
                put("button_name", "下一步")
                put("school_name", activity.school?.name)
                put("school_id", activity.school?.id)
            }
            val map: ActivityManager = AppHelpers.putTwoAndGetSession(
                eventData,
                "gender", activity.sex,
                "edu_bg", activity.education
            )
            // upperLevel_url is the simple class name of the activity at offset -2 from the end of
            // the stack; with a null stack or a single entry, an empty string is sent.
            val stack = map.activityStack
            val url =
                if (stack != null && stack.size > 1) AppHelpers.stackElementFromEnd(stack, -2).javaClass.simpleName else ""
            eventData.put("upperLevel_url", url )

            SensorsDataAPI.sharedInstance().track("ListModelClick", eventData)
            EventBus.getDefault().post(BaseModel())
            activity.finish()
        } else {
            // A null msg is still shown, as the text "null", because toString is called on the
            // nullable value.
            ToastUtils.getInstance(activity.applicationContext).show(response?.msg.toString())
        }
    }

    override fun onFailure(error: Throwable?) {
        ActivityUtils.dismissLoading()
        ToastUtils.getInstance(activity.applicationContext).showRes(R.string.net_error)
    }
}

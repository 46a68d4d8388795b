/*
 * Handles the reply to an invite or exchange code submission. On a successful reply it shows the
 * server message and an exchange-success dialog. That dialog's button records an analytics event,
 * opens the more-list screen and closes the code screen. On an unsuccessful reply or a network
 * failure it only logs the error and shows a toast.
 */
package app.mine

import android.view.View
import ui.BaseDialog
import dialog.ExchangeSuccessDialog
import app.network.ResponseObserver
import util.ToastUtils
import app.utils.sdk.AppHelpers
import app.utils.ActivityUtils
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.garvevio.GarveVioMoreListActivity
import com.alsarex.brand.garromex.mine.InviteCodeActivity
import com.alsarex.cn.brand_union.R
import com.youth.banner.util.LogUtils

/**
 * 邀请码回调
 */
class InviteCodeCallback(
    /**
     * 宿主
     */
    val activity: InviteCodeActivity,
) : ResponseObserver<Any?>() {
    override fun onSuccess(response: BaseResponse<Any?>?) {
        // ActivityUtils.dismissLoading() is called first on both success and failure paths.
        ActivityUtils.dismissLoading()
        if (response != null && response.isSuccess) {
            ToastUtils.with(activity).show(response.msg)

            val exchangeSuccessDialog = ExchangeSuccessDialog(activity)
            exchangeSuccessDialog.clickListener = object : BaseDialog.OnClickCallback {
                override fun onClick(view: View) {
                    val event = "ListModelClick"
                    val properties = AppHelpers.newJsonQuad(
                        "business",
                        "个人中心",
                        "\$url",
                        "个人中心/兑换与邀请码/",
                    )
                    val manager = AppHelpers.putTwoAndGetSession(
                        properties, "model_name", "兑换成功弹窗",
                        "button_name", "立即领取",
                    )
                    // 当前页面名称：栈内不止一个页面时取栈顶
                    val stack = manager.activityStack
                    // Yields an empty name when the stack is null or has at most one entry. For
                    // example, a one-page stack reports no name, while a two-page stack reports
                    // the top page.
                    val simpleName =
                        if (stack == null || stack.size <= 1) "" else stack[stack.size - 1].javaClass.simpleName
                    AppHelpers.trackEvent(
                        simpleName, "ActivityManager.getInstance().currentActivity", properties,
                        "upperLevel_url", simpleName, event, properties,
                    )
                    // Opens the list screen with argument 3, then finishes the code screen so that
                    // going back does not return to it.
                    GarveVioMoreListActivity.start(activity, 3)
                    activity.finish()
                }
            }
            exchangeSuccessDialog.show()
        } else {
            // The response may be null here. toString then gives "null", and msg resolves to null
            // for the toast.
            LogUtils.d(response.toString())
            ToastUtils.with(activity).show(response?.msg)
        }
    }

    override fun onFailure(e: Throwable?) {
        ActivityUtils.dismissLoading()
        LogUtils.d(e.toString())
        // Falls back to a fixed network-error string, since a failure carries no server message.
        ToastUtils.with(activity).show(activity.getText(R.string.error_toast_net).toString())
    }
}

/*
 * Handles the three buttons of the invite-code screen by action code: 0 closes the activity, 1
 * submits the typed code and 2 clears the input field. A submit first checks the field. If it is
 * empty, only a toast appears. Otherwise it sends a ListModelClick analytics event that names the
 * confirm button and the screen beneath, shows a dialog, and sends the code through
 * UserService.bindShareCode. Before InviteCodeCallback subscribes to that request, it is composed
 * with IoToMainTransformer and the activity's bindLifecycle. Every branch ends by reporting the
 * view click.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import app.mine.InviteCodeCallback
import app.network.ApiClient
import app.network.RequestParams
import app.api.UserService
import ui.ActivityManager
import app.rx.IoToMainTransformer
import util.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.mine.InviteCodeActivity
import org.json.JSONObject
import app.utils.ActivityUtils

class InviteCodeClickListener(
    private val action: Int,
    private val activity: Any
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                (activity as InviteCodeActivity).finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> {
                val shareCode =
                    (activity as InviteCodeActivity).viewBinding.etCode.text
                // TextUtils.isEmpty is true only for null or zero length, so input made only of
                // spaces counts as filled and is submitted.
                if (TextUtils.isEmpty(shareCode)) {
                    ToastUtils.make(activity as InviteCodeActivity).show("请填写邀请码或兑换码")
                } else {
                    val jsonObject = JSONObject()
                    jsonObject.put("business", "个人中心")
                    jsonObject.put("\$url", "个人中心/兑换与邀请码/")
                    jsonObject.put("model_name", "按钮")
                    jsonObject.put("button_name", "确定")
                    var openActivity = ""
                    // The previous screen is the stack entry at size − 2. With three entries it is
                    // index 1. A null stack or a stack of one entry leaves the value as the empty
                    // string.
                    if (ActivityManager.getInstance().activityStack != null && ActivityManager.getInstance().activityStack.size > 1) {
                        openActivity =
                                ActivityManager.getInstance().activityStack[ActivityManager.getInstance().activityStack.size - 2].javaClass.simpleName
                    }
                    jsonObject.put("upperLevel_url", openActivity)
                    SensorsDataAPI.sharedInstance().track("ListModelClick", jsonObject)
                    // The field is read again and converted to a String for the request body. The
                    // Editable checked above is not reused.
                    val codeText = (activity as InviteCodeActivity).viewBinding.etCode.text.toString()
                    ActivityUtils.showDialog(activity as InviteCodeActivity)
                    val requestParams = RequestParams()
                    // The code goes under the share_code key and is then passed through
                    // buildSignedParams to form the call's argument.
                    requestParams.paramMap.put("share_code", codeText)
                    ApiClient.getInstance().createService(
                        UserService::class.java
                    ).bindShareCode(
                        requestParams.buildSignedParams()
                    )
                        .compose(IoToMainTransformer())
                        .compose((activity as InviteCodeActivity).bindLifecycle())
                        .subscribe(InviteCodeCallback(activity as InviteCodeActivity))
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            2 -> {
                (activity as InviteCodeActivity).viewBinding.etCode.setText("")
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> throw NullPointerException()
        }
    }
}

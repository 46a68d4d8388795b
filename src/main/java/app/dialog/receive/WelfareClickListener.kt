/*
 * Handles clicks on NewWelfareDialog's two icons, chosen by kind. Kind 0 dismisses the dialog,
 * then either sends a ListModelClick analytics event and opens the more list with argument 3 for a
 * logged-in user, or opens the login screen otherwise; kind 1 only dismisses. Each branch ends by
 * reporting the click to the Sensors auto-track helper.
 */
package app.dialog.receive

import android.view.View
import app.user.UserStore
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.garvevio.GarveVioMoreListActivity
import com.alsarex.brand.garromex.login.LoginActivity
import org.json.JSONObject
import ui.ActivityManager

class WelfareClickListener(val kind: Int, val owner: NewWelfareDialog) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                owner.dismiss()
                val context = owner.context
                // The analytics event is sent only for logged-in users; a logged-out tap goes
                // straight to login without tracking.
                if (UserStore.getInstance().isLoggedIn()) {
                    val mJsonObject = JSONObject()
                    mJsonObject.put("business", "白拿")
                    var url = "白拿/新人福利/"
                    mJsonObject.put("\$url", url)
                    var modelName = "新人认证弹窗"
                    mJsonObject.put("model_name", modelName)
                    var buttonName = "立即领取"
                    mJsonObject.put("button_name", buttonName)
                    val activityManager2 = ActivityManager.getInstance()
                    var tag = ""
                    // With activities [A, B] upperLevel_url is "B"; with a single activity it
                    // stays empty.
                    if (activityManager2.activityStack != null && activityManager2.activityStack.size > 1) {
                        tag = activityManager2.activityStack.get(
                            activityManager2.activityStack.size - 1
                        ).javaClass.simpleName
                    }
                    mJsonObject.put("upperLevel_url", tag)
                    SensorsDataAPI.sharedInstance().track("ListModelClick", mJsonObject)
                    GarveVioMoreListActivity.start(owner.context, 3)
                } else {
                    LoginActivity.start(context)
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            1 -> {
                // Dismissal is the whole action; no analytics event is sent for this icon.
                owner.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> throw NullPointerException()
        }
    }

}

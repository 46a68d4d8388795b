/*
 * Handles the buttons of a share dialog by action code: 0 cancels, 1 confirms, 2 copies a share
 * message to the clipboard and 3 only closes. Each code dismisses the dialog first. For codes 0
 * and 1, the listener callback then runs only when a listener is set. Codes 0 to 2 then send the
 * same ListModelClick analytics event, and they differ only in button_name. That name is read from
 * the dialog's value text, subtitle text or title text respectively. All branches end by reporting
 * the view click.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.callback.ShareDialog
import ui.ActivityManager
import app.user.UserStore
import util.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.cn.brand_union.R
import org.json.JSONObject

class ShareDialogClickListener(
    private val action: Int,
    private val owner: Any
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                (owner as ShareDialog).dismiss()
                (owner as ShareDialog).listener?.onCancel()
                val property =
                    (owner as ShareDialog).binding?.valueText?.text.toString()
                val jsonObject = JSONObject()
                jsonObject.put("business", "白拿")
                jsonObject.put("\$url", "白拿/邀请好友页/")
                jsonObject.put("model_name", "底部")
                jsonObject.put("button_name", property)
                var openActivity = ""
                // The previous screen is the activity stack entry at size − 2. For example, with
                // four entries it is index 2. With a null stack or one entry the value stays
                // empty.
                if (ActivityManager.getInstance().activityStack != null && ActivityManager.getInstance().activityStack.size > 1) {
                    openActivity =
                            ActivityManager.getInstance().activityStack[ActivityManager.getInstance().activityStack.size - 2].javaClass.simpleName
                }
                jsonObject.put("upperLevel_url", openActivity)
                SensorsDataAPI.sharedInstance().track("ListModelClick", jsonObject)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> {
                (owner as ShareDialog).dismiss()
                (owner as ShareDialog).listener?.onConfirm()
                val property =
                    (owner as ShareDialog).binding?.subtitleText?.text.toString()
                val jsonObject = JSONObject()
                jsonObject.put("business", "白拿")
                jsonObject.put("\$url", "白拿/邀请好友页/")
                jsonObject.put("model_name", "底部")
                jsonObject.put("button_name", property)
                var openActivity = ""
                if (ActivityManager.getInstance().activityStack != null && ActivityManager.getInstance().activityStack.size > 1) {
                    openActivity =
                            ActivityManager.getInstance().activityStack[ActivityManager.getInstance().activityStack.size - 2].javaClass.simpleName
                }
                jsonObject.put("upperLevel_url", openActivity)
                SensorsDataAPI.sharedInstance().track("ListModelClick", jsonObject)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            2 -> {
                (owner as ShareDialog).dismiss()
                // owner is smart-cast to ShareDialog by the preceding line, so context needs no
                // cast. The format string takes the landing page address as its first argument and
                // the user's share code as its second, in that order.
                val shareFormat = owner.context.getString(R.string.share_text)
                val text = String.format(
                    shareFormat,
                    "https://landing.example/dist/landingPage.html",
                    UserStore.instance().shareCode
                )
                val clipData = ClipData.newPlainText("", text)
                val cmb = owner.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Replaces whatever the clipboard held with the formatted message. The toast below
                // then confirms the copy.
                cmb.setPrimaryClip(clipData)
                ToastUtils.make(owner.context).show("已复制到剪贴板")
                val property =
                    (owner as ShareDialog).binding?.titleText?.text.toString()
                val jsonObject = JSONObject()
                jsonObject.put("business", "白拿")
                jsonObject.put("\$url", "白拿/邀请好友页/")
                jsonObject.put("model_name", "底部")
                jsonObject.put("button_name", property)
                var openActivity = ""
                if (ActivityManager.getInstance().activityStack != null && ActivityManager.getInstance().activityStack.size > 1) {
                    openActivity =
                            ActivityManager.getInstance().activityStack[ActivityManager.getInstance().activityStack.size - 2].javaClass.simpleName
                }
                jsonObject.put("upperLevel_url", openActivity)
                SensorsDataAPI.sharedInstance().track("ListModelClick", jsonObject)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            3 -> {
                (owner as ShareDialog).dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> throw NullPointerException()
        }
    }
}

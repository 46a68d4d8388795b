/*
 * Handles a tap on the activity entry of SdpHomeActivity. Without an ad link it does nothing;
 * otherwise it records a ListModelClick analytics event and navigates. The stored
 * enter_sdp_home_ad flag is false for the first tap, which opens the ad link in a web view and
 * then sets the flag. Every later tap opens SdpBrandStoryActivity instead.
 */
package app.brand

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.alsarex.brand.garromex.find.shuadapai.SdpBrandStoryActivity
import com.alsarex.brand.garromex.find.shuadapai.SdpHomeActivity
import com.alsarex.brand.garromex.main.CommonWebViewActivity
import app.MainApplication
import ui.ActivityManager
import app.user.UserStore
import org.json.JSONObject

class SdpEntryClickListener(private val activity: SdpHomeActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // TextUtils.isEmpty treats a null link and an empty link alike, so neither one sends an
        // event.
        if (TextUtils.isEmpty(activity.adLink)) return

        val jo = JSONObject()
        jo.put("business", "发现")
        jo.put("\$url", "发现/耍大牌/")
        jo.put("model_name", "活动入口")
        jo.put("article_title", "我与品牌的故事")
        jo.put("article_id", "")
        jo.put("upperLevel_url", ActivityManager.getInstance().upperActivity)
        SensorsDataAPI.sharedInstance().track("ListModelClick", jo)

        if (UserStore.instance().getBoolValue(MainApplication.instance, "enter_sdp_home_ad", false)) {
            val intent = Intent(activity, SdpBrandStoryActivity::class.java)
            activity.startActivity(intent)
        } else {
            CommonWebViewActivity.start(activity, activity.adLink)
            UserStore.instance().setBoolValue(MainApplication.instance, "enter_sdp_home_ad", true)
        }

    }
}

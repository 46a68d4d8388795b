/*
 * Records a Sensors Analytics ListModelClick event for the help button at the top of the level
 * page, then opens LevelHelpActivity from the level home activity.
 */
package app.level.ui

import android.content.Intent
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.alsarex.brand.garromex.garvevio.grade.LevelHelpActivity
import com.alsarex.brand.garromex.garvevio.grade.LevelHomeActivity
import ui.ActivityManager
import org.json.JSONObject

class LevelHelpClickListener(private val activity: LevelHomeActivity): View.OnClickListener {
    override fun onClick(view: View) {
        val options = JSONObject()
        options.put("business", "白拿")
        options.put("\$url", "白拿/等级福利页/")
        options.put("model_name", "顶部")
        options.put("button_name", "帮助")
        // Besides the fixed strings, the event carries ActivityManager's upperActivity value, read
        // at click time.
        options.put("upperLevel_url", ActivityManager.getInstance().upperActivity)
        SensorsDataAPI.sharedInstance().track("ListModelClick", options)
        // Tracking happens before navigation starts.
        activity.startActivity(Intent(activity, LevelHelpActivity::class.java))
    }
}

/*
 * Reports each tab selection as a TabClick analytics event carrying the tab's text; reselecting or
 * unselecting a tab sends nothing.
 */
package app.brand

import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import ui.ActivityManager
import org.json.JSONObject

class TabSelectListener : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // For a null tab or null text this gives the string "null", not an empty value.
        val tabName = tab?.text.toString()
        val jo = JSONObject()
        jo.put("business", "发现")
        jo.put("\$url", "发现/耍大牌/")
        jo.put("model_name", "品牌卡片")
        jo.put("tab1_name", tabName)
        jo.put("upperLevel_url", ActivityManager.getInstance().upperActivity)
        SensorsDataAPI.sharedInstance().track("TabClick", jo)
    }
}

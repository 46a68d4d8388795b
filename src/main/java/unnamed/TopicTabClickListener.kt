/*
 * Switches the community screen's ViewPager2 between its three top tabs and logs each tap as a
 * TabClick event named by tab. The host fragment's currentPage mirrors the page last switched to
 * and changes only after a successful switch. When a logged-out user taps the third tab, the login
 * screen opens instead and currentPage is used to return to the earlier page.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.login.LoginActivity
import app.club.ui.LeagueFragment
import app.ui.binding.TabPagerBinding
import app.user.UserStore
import ui.ActivityManager
import org.json.JSONObject
import java.util.Collections

/**
 * 社区顶部tab按钮点击事件
 */
class TopicTabClickListener(@JvmField val type: Int, @JvmField val host: Any) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // host must be a LeagueFragment whose viewBinding is a TabPagerBinding. Both casts run
        // before the type is checked, so they happen even for an unknown type.
        val fragment = host as LeagueFragment
        val vp = (fragment.viewBinding as TabPagerBinding).viewpager2
        // Types 0, 1 and 2 map to pages 0, 1 and 2, and each event is sent before the page
        // changes.
        when (type) {
            0 -> {
                val properties = JSONObject();
                properties.put("business", "社区");
                properties.put("\$url", "社区/推荐页");
                properties.put("tab1_name", "广场");
                // Holds the second-newest activity's simple class name, or an empty string when
                // the stack is null or has fewer than two activities.
                properties.put("upperLevel_url", (ActivityManager.getInstance().activityStack?:Collections.emptyList<Activity>()).let { if(it.isNotEmpty() && it.size > 1) it[it.size - 2].javaClass.simpleName else "" } )
                SensorsDataAPI.sharedInstance().track("TabClick", properties);
                // Smooth-scrolls to page 0 and then records it in currentPage, which the login
                // check in type 2 relies on.
                vp.setCurrentItem(0, true)
                fragment.currentPage = 0;
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            1 -> {
                val properties = JSONObject();
                properties.put("business", "社区");
                properties.put("\$url", "社区/推荐页");
                properties.put("tab1_name", "推荐");
                properties.put("upperLevel_url", (ActivityManager.getInstance().activityStack?:Collections.emptyList<Activity>()).let { if(it.isNotEmpty() && it.size > 1) it[it.size - 2].javaClass.simpleName else "" } )
                SensorsDataAPI.sharedInstance().track("TabClick", properties);
                // Same as type 0, for page 1.
                vp.setCurrentItem(1, true)
                fragment.currentPage = 1;
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            2 -> {
                val properties = JSONObject();
                properties.put("business", "社区");
                properties.put("\$url", "社区/推荐页");
                properties.put("tab1_name", "关注");
                properties.put("upperLevel_url", (ActivityManager.getInstance().activityStack?:Collections.emptyList<Activity>()).let { if(it.isNotEmpty() && it.size > 1) it[it.size - 2].javaClass.simpleName else "" } )
                // The event is sent even when the switch is then refused for a logged-out user.
                SensorsDataAPI.sharedInstance().track("TabClick", properties);
                if (!UserStore.instance().isLoggedIn) {
                    // The login screen is started only while the fragment still has a context, so
                    // a detached fragment starts nothing. The tab selects itself after this
                    // listener, so the page is set back once that has happened.
                    fragment.context?.let { LoginActivity.start(it) }
                    // currentPage still holds the previous page here, for example 1 when the user
                    // was on the second tab, and the jump back is not animated.
                    vp.post { vp.setCurrentItem(fragment.currentPage, false) }
                } else {
                    // The one-argument setCurrentItem uses ViewPager2's default smooth scroll.
                    vp.setCurrentItem(2)
                    fragment.currentPage = 2;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }
}

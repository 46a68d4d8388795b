/*
 * Routes clicks on a brand home screen to one of two actions chosen by mode, both gated on the
 * login state read from the shared user store. A logged-out user is sent to the login screen in
 * either mode. A logged-in user either toggles the join state of the brand, or opens the post
 * composer for that brand after an analytics event about the button has been sent. Every branch
 * that returns normally ends by reporting the click to the auto-track helper.
 */
package unnamed

import android.view.View
import ui.ActivityManager
import app.user.UserStore
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.find.shuadapai.SdpBrandHomeActivity
import com.alsarex.brand.garromex.league.post.PostDynamicActivity
import com.alsarex.brand.garromex.login.LoginActivity
import org.json.JSONObject

/**
 * mode selects the branch in onClick. host must be an SdpBrandHomeActivity for modes 0 and 1, or
 * the cast throws ClassCastException; any other mode throws NullPointerException.
 */
class BrandHomeClickListener(@JvmField val mode: Int, @JvmField val host: Any?) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                var b = host as SdpBrandHomeActivity
                var userStore = UserStore.instance()
                var isLoggedIn = userStore.isLoggedIn
                if (!isLoggedIn) LoginActivity.start(b)
                if (isLoggedIn) {
                    var position = SdpBrandHomeActivity.defaultPosition
                    b.toggleJoin()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            1 -> {
                var b = host as SdpBrandHomeActivity
                var userStore = UserStore.instance()
                var isLoggedIn = userStore.isLoggedIn
                if (!isLoggedIn) LoginActivity.start(b)
                if (!isLoggedIn) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }else{
                    // brandInfo may be null, in which case the branch, id and name fields below
                    // are sent as null.
                    var b = host as SdpBrandHomeActivity
                    var n = b.brandInfo
                    JSONObject().also {
                        it.put("business", "发现")
                        it.put("\$url", "耍大牌品牌主页/${n?.branch_id}/")
                        it.put("model_name", "底部")
                        it.put("tab1_name", "铁粉动态")
                        it.put("button_name", "分享我与品牌的故事")
                        it.put("brand", n?.name)
                        it.put("brand_id", n?.branch_id)
                        val activityManager = ActivityManager.getInstance()
                        val stack = activityManager.activityStack
                        // upperLevel_url names the activity just below the top of the stack, which
                        // is the screen the user came from; a null stack or one with at most one
                        // entry gives the empty string.
                        val ac = if (stack == null || stack.size <= 1) "" else stack[stack.size - 2].javaClass.simpleName
                        it.put("upperLevel_url", ac)
                    }.let {
                        SensorsDataAPI.sharedInstance().track( "ListModelClick", it)
                    }
                    var b2 = host as SdpBrandHomeActivity
                    var n2 = b2.brandInfo
                    // The post screen gets brandInfo.id, while the event above reports branch_id.
                    PostDynamicActivity.startWithBrand(b2, n2?.id, n2?.name)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
            else -> throw NullPointerException()
        }
    }
}

/*
 * Handles taps on banner ads. It builds a click event from the tapped ad's name, id, link and
 * banner position, and logs it with the name of the activity beneath the top one. It then opens
 * the ad's target through ArticleJumper, using the adapter's context.
 */
package app.garvevio.adapter

import android.app.Activity
import app.tracking.ArticleJumper
import app.utils.sdk.AppHelpers
import com.alsarex.brand.garromex.entity.CommonAdBean
import com.youth.banner.listener.OnBannerListener
import org.json.JSONObject
import ui.ActivityManager

class BannerClickListener(@JvmField val context: GarveVioHomeAdapter) : OnBannerListener<Any> {
    override fun OnBannerClick(data: Any?, position: Int) {
        // This is a smart cast: data must be a CommonAdBean, or a ClassCastException is thrown
        // before anything is logged.
        data as CommonAdBean
        val event = JSONObject().apply {
            put("business", "白拿")
            put("\$url", "白拿/首页/")
            put("position", position)
            put("article_title", data.name)
            put("article_id", data.article_id)
            put("jump_link", data.link)
        }
        val activityManager = ActivityManager.getInstance()
        val stack = activityManager.activityStack
        // Name of the activity below the top one, empty while only one is open
        val upperActivity = if (stack == null || stack.size <= 1) ""
        else (AppHelpers.stackElementFromEnd(activityManager.activityStack, -2) as Activity).javaClass.simpleName
        // The size check makes sure there are at least two entries before the lookup from the end.
        // The name is passed as both the first argument and the upperLevel_url value, and the
        // event name is BannerClick.
        AppHelpers.trackEvent(
            upperActivity,
            "ActivityManager.getInstance().upperActivity",
            event,
            "upperLevel_url",
            upperActivity,
            "BannerClick",
            event
        )
        // The jump happens only after the event has been logged.
        ArticleJumper.jump(context.context, data)
    }
}

/*
 * Acts on a click in a dynamic-list row according to type; types other than 0, 1 and 2 trigger no
 * action and no tracking. owner and data are held untyped and cast to DynamicViewHolder and
 * DynamicListBean only inside each branch, so a mismatched pair fails with ClassCastException on
 * the click, not at construction. Every handled branch ends by passing the clicked view to
 * trackViewOnClick.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.entity.DynamicListBean
import com.alsarex.brand.garromex.league.PersonalHomeActivity
import app.callback.ShareDialog
import app.club.listener.DynamicShareTask
import app.club.listener.DynamicViewHolder
import app.tracking.ClubTracker
import app.user.UserStore
import ui.ActivityManager
import org.json.JSONObject
import java.util.Collections

/**
 * 动态列表页面内的按钮点击事件（头像、分享）
 */
class DynamicListClickListener(@JvmField val type: Int, @JvmField val owner: Any, @JvmField val data: Any) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // Type 0 and type 1 both open the author's home page; type 1 also sends tracking, and type
        // 2 opens sharing.
        when (type) {
            0 -> {
                // Type 0 sends no event of its own beyond trackViewOnClick.
                val bean = data as DynamicListBean
                // Tapping one's own avatar opens nothing, since the home page is only started for
                // other users.
                if (UserStore.instance().userId != bean.userid) {
                    PersonalHomeActivity.launch((owner as DynamicViewHolder).context, bean.userid)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            1 -> {
                // Unlike type 0, this branch also casts owner below even when the avatar is the
                // user's own, because the tracking choice reads displayMode.
                val bean = data as DynamicListBean
                if (UserStore.instance().userId != bean.userid) {
                    PersonalHomeActivity.launch((owner as DynamicViewHolder).context, bean.userid)
                }
                when {
                    (owner as DynamicViewHolder).displayMode != 7 -> {
                        // Every display mode other than 7 sends the shared avatar event through
                        // ClubTracker; mode 7 builds a DetailModelClick event by hand below.
                        ClubTracker.trackUserAvatarClick("动态列表", bean.dynamic_id);
                    }
                    else -> {
                        val articleId = bean.dynamic_id;
                        val properties = JSONObject();
                        properties.put("business", "社区");
                        properties.put("\$url", "社区/关注");
                        properties.put("model_name", "我的关注");
                        properties.put("button_name", "用户头像");
                        properties.put("article_id", articleId);
                        // The title field is given the article id as well, because no title is
                        // read from the bean here.
                        properties.put("article_title", articleId);
                        // Follows the same rule as ActivityManager.getUpperActivity: a null stack
                        // becomes an empty list, and two or more entries give the class name at
                        // size - 2 (for example B for [A, B, C]); otherwise the value is the empty
                        // string.
                        properties.put("upperLevel_url", (ActivityManager.getInstance().activityStack?:Collections.emptyList<Activity>()).let { if(it.isNotEmpty() && it.size > 1) it[it.size - 2].javaClass.simpleName else "" } )
                        // The event is sent even when upperLevel_url is empty.
                        SensorsDataAPI.sharedInstance().track("DetailModelClick", properties);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            2 -> {
                // Both casts happen before the dialog is built, so a wrong owner or data type
                // stops the click before anything is shown.
                val holder = owner as DynamicViewHolder
                val bean = data as DynamicListBean
                val shareDialog = ShareDialog(holder.context);
                // The share task keeps both the holder and the bean, so the chosen share target
                // acts on this row.
                shareDialog.listener = DynamicShareTask(holder, bean);
                shareDialog.show();
                when {
                    // Display mode 1 is counted as a brand activity click; every other mode is
                    // counted as a dynamic list click.
                    holder.displayMode != 1 -> {
                        ClubTracker.trackDynamicListClick("分享", bean);
                    }
                    else -> {
                        ClubTracker.trackBrandActivityClick("分享", bean);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }
}

/*
 * Handles clicks on a dynamic list item in one of two modes chosen by kind: mode 0 opens a topic
 * screen picked by the item's topic id, and mode 1 opens the item's club home page. Each mode then
 * sends its tracking event, and the click is reported to Sensors auto-tracking last.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import app.club.listener.DynamicViewHolder
import app.tracking.ClubTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.entity.DynamicListBean
import com.alsarex.brand.garromex.find.mood.MoodTopicActivity
import com.alsarex.brand.garromex.find.shuadapai.SdpBrandStoryActivity
import com.alsarex.brand.garromex.league.ClubHomeActivity
import com.alsarex.brand.garromex.league.TopicHomeActivity

/**
 * holder and item are typed Any and cast unchecked in onClick, so each must be a DynamicViewHolder
 * and a DynamicListBean.
 */
class ListItemClickListener(val kind: Int, val holder: Any, val item: Any) : View.OnClickListener {

    /*
    * 0 -> Tag点击
    * 1 -> 俱乐部点击
    * */
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val context = (holder as DynamicViewHolder).context
                val wordTopicId = (item as DynamicListBean).wordtopicid
                // Navigation is skipped when context is null or the id is null or empty, but the
                // tag-click event on the next line is still tracked.
                if (context != null && wordTopicId != null && wordTopicId.isNotEmpty()) {
                    // For example, "10" opens SdpBrandStoryActivity, "13" launches
                    // MoodTopicActivity with 2, and any other id such as "7" opens
                    // TopicHomeActivity with "7".
                    when (wordTopicId) {
                        "10" -> {
                            context.startActivity(Intent(context, SdpBrandStoryActivity::class.java))
                        }
                        "13" -> {
                            MoodTopicActivity.launch(context, 2)
                        }
                        else -> {
                            TopicHomeActivity.start(context, wordTopicId)
                        }
                    }
                }
                ClubTracker.trackTopicTagClick(item)
            }
            1 -> {
                val context = (holder as DynamicViewHolder).context
                val club = (item as DynamicListBean).societiesid
                // Unlike mode 0, this does not check context or societiesid for null before
                // starting the club page.
                ClubHomeActivity.start(context, club)
                ClubTracker.trackClubRecommendView(item)
            }
            else -> {
                throw NullPointerException()
            }
        }
        // This runs only after mode 0 or 1 finishes, because any other kind throws first.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

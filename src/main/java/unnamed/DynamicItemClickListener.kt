/*
 * Routes taps on a dynamic's detail screen, with the branch chosen by the action code fixed at
 * construction: 0 opens the screen for the dynamic's topic tag, and 1 opens the club home page.
 * The activity and data are kept as Any and cast on each click, so the caller must pass a
 * DynamicDetailActivity and a DynamicListBean, or the click throws ClassCastException. Navigation
 * and the matching ClubTracker call happen only once the activity's dynamicData is non-null. The
 * analytics view click is reported in either case.
 */
package unnamed

import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.tracking.ClubTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.entity.DynamicListBean
import com.alsarex.brand.garromex.find.mood.MoodTopicActivity
import com.alsarex.brand.garromex.find.shuadapai.SdpBrandStoryActivity
import com.alsarex.brand.garromex.league.ClubHomeActivity
import com.alsarex.brand.garromex.league.DynamicDetailActivity
import com.alsarex.brand.garromex.league.TopicHomeActivity

class DynamicItemClickListener(
    private val action: Int,
    private val activity: Any,
    private val data: Any
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when(action) {
            0 -> {
                if ((activity as DynamicDetailActivity).dynamicData != null) {
                    val tagId =
                        (data as DynamicListBean).wordtopicid
                    // A null or empty wordtopicid skips navigation, but the tag click is still
                    // passed to ClubTracker below.
                    if (!TextUtils.isEmpty(tagId)) {
                        // The ids are compared as strings. "10" and "13" each have a fixed
                        // destination, and any other non-empty id goes to TopicHomeActivity with
                        // that id.
                        if (tagId == "10") {
                            activity.startActivity(
                                Intent(
                                    activity, SdpBrandStoryActivity::class.java
                                )
                            )
                        } else if (tagId == "13") {
                            MoodTopicActivity.launch(activity, 2)
                        } else {
                            TopicHomeActivity.start(activity, tagId)
                        }
                    }
                    ClubTracker.trackTopicTagClick(data)
                }
                // Reached whether or not dynamicData was set, so a tap made before the data loads
                // is still counted.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> {
                if ((activity as DynamicDetailActivity).dynamicData != null) {
                    val clubIdStr =
                        (data as DynamicListBean).societiesid
                    // societiesid is passed on without an emptiness check, and the recommend-view
                    // event is tracked right after.
                    ClubHomeActivity.start(activity, clubIdStr)
                    ClubTracker.trackClubRecommendView(data)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> throw NullPointerException()
        }
    }
}

/*
 * Reacts to the two tap targets on a topic card. Type 0 opens the topic's home screen, and type 1
 * opens the post screen with the topic id and name. holder must be a TopicViewHolder, which
 * supplies the context, and topic must be a TopicBean. Both branches then send a ListModelClick
 * event whose properties differ only in button_name, followed by the auto-track click report.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.entity.TopicBean
import com.alsarex.brand.garromex.league.TopicHomeActivity
import com.alsarex.brand.garromex.league.post.PostDynamicActivity
import app.club.listener.TopicViewHolder
import ui.ActivityManager
import org.json.JSONObject
import java.util.Collections

/**
 * 今日话题卡片的点击事件
 */
class TopicCardClickListener(@JvmField val type : Int, @JvmField val holder : Any, @JvmField val topic: Any) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val bean = topic as TopicBean
                TopicHomeActivity.start((holder as TopicViewHolder).context, bean.id)
                // The event is built only after the navigation call, using the same bean's id and
                // name.
                val properties = JSONObject();
                properties.put("business", "社区");
                properties.put("\$url", "社区/推荐页");
                properties.put("model_name", "今日话题");
                properties.put("button_name", "卡片");
                properties.put("topic_id", bean.id);
                properties.put("topic_name", bean.wordtopic_name );
                //上一级页面url
                properties.put("upperLevel_url", (ActivityManager.getInstance().activityStack?:Collections.emptyList<Activity>()).let { if(it.isNotEmpty() && it.size > 1) it[it.size - 2].javaClass.simpleName else "" } )
                SensorsDataAPI.sharedInstance().track("ListModelClick", properties);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            1 -> {
                val bean = topic as TopicBean
                // Passes both the id and wordtopic_name of the topic to the post screen.
                PostDynamicActivity.startWithTopic((holder as TopicViewHolder).context, bean.id, bean.wordtopic_name)
                val properties = JSONObject();
                properties.put("business", "社区");
                properties.put("\$url", "社区/推荐页");
                properties.put("model_name", "今日话题");
                properties.put("button_name", "参与");
                properties.put("topic_id", bean.id);
                properties.put("topic_name", bean.wordtopic_name );
                // upperLevel_url is the simple class name of the second-newest activity on the
                // stack, read after the start call above. A stack of MainActivity then
                // TopicHomeActivity gives MainActivity, and a null stack or one with fewer than
                // two activities gives an empty string.
                properties.put("upperLevel_url", (ActivityManager.getInstance().activityStack?:Collections.emptyList<Activity>()).let { if(it.isNotEmpty() && it.size > 1) it[it.size - 2].javaClass.simpleName else "" } )
                // The event name is shared with type 0, so button_name is what tells the two taps
                // apart.
                SensorsDataAPI.sharedInstance().track("ListModelClick", properties);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }
}

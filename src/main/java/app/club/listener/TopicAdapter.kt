/*
 * Lists topics as image-and-name rows. On a tap it opens a screen chosen by the topic id. It then
 * records an analytics click event with the topic id, name, row position and the class name of the
 * previous activity.
 */
package app.club.listener

import android.content.Context
import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import adapter.ViewHolder
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.alsarex.brand.garromex.entity.WordtpicListBean
import com.alsarex.brand.garromex.find.mood.MoodTopicActivity
import com.alsarex.brand.garromex.find.shuadapai.SdpBrandStoryActivity
import com.alsarex.brand.garromex.league.TopicHomeActivity
import com.alsarex.cn.brand_union.R
import ui.ActivityManager
import ui.BaseRecyclerAdapter
import app.utils.sdk.AppHelpers

class TopicAdapter (val adapterContext: Context) : BaseRecyclerAdapter<WordtpicListBean>(adapterContext) {
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_square_topic
    }

    override fun bindItem(holder: ViewHolder, position: Int) {
        val ivTopic = holder.findView<ImageView>(R.id.iv_topic)
        val tvTopicName = holder.findView<TextView>(R.id.tv_topic_name)
        // The placeholder shape fills the image view until Glide finishes loading and fading in
        // the image.
        Glide.with(adapterContext).load(items!![position].wordtopic_image)
            .placeholder(R.drawable.shape_placeholder)
            .transition(GenericTransitionOptions.with(R.anim.image_fade_in))
            .into(ivTopic)
        tvTopicName.text = items!![position].wordtopic_name
    }

    override fun onItemClick(position: Int, item: WordtpicListBean?) {
        // The item is cast to a non-null type, so a null item throws here.
        val topic = item as WordtpicListBean
        // Navigation happens only for a non-empty id. "13" and "10" get dedicated screens, and
        // every other id opens TopicHomeActivity with that id. The tracking below runs even when
        // the id is empty.
        if (!topic.id.isNullOrEmpty()){
            when (topic.id) {
                "13" -> MoodTopicActivity.launch(adapterContext, 2)
                "10" -> AppHelpers.startActivityOf(adapterContext, SdpBrandStoryActivity::class.java)
                else -> TopicHomeActivity.start(adapterContext, topic.id)
            }
        }
        //话题列表-话题点击
        val properties = AppHelpers.newJsonQuad("business", "社区", "\$url", "社区/广场")
        properties.put("model_name", "话题列表")
        properties.put("topic_id", topic.id)
        properties.put("topic_name", topic.wordtopic_name)
        properties.put("position", position)
        val mInstance = ActivityManager.getInstance()
        val activityStack = mInstance.activityStack
        // With no stack, or with at most one activity in it, upperActivity stays an empty string.
        // Otherwise it is the simple class name of the entry that stackElementFromEnd returns for
        // -2, cast to Activity.
        val upperActivity = if (activityStack == null || activityStack.size <= 1) "" else (AppHelpers.stackElementFromEnd(
            mInstance.activityStack,
            -2
        ) as Activity).javaClass.simpleName
        // The same name and properties object are passed twice, together with the "upperLevel_url"
        // key and the "ListModelClick" event name.
        AppHelpers.trackEvent(upperActivity, "ActivityManager.getInstance().upperActivity", properties,"upperLevel_url", upperActivity, "ListModelClick", properties)
    }
}

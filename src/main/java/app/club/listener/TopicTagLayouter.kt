/*
 * Runs after layout to decide how the topic and club tags are arranged. The tag row turns vertical
 * when the two tag widths together exceed the row width minus what dp2px returns for 30f. For
 * example, tags of 200 and 250 give 450, and a 500-wide row with a dp2px result of 90 leaves 410,
 * so the row turns vertical.
 */
package app.club.listener

import android.widget.LinearLayout
import android.widget.TextView

//当一条动态上有话题又有圈子的 tag, 且宽度不够横向显示不下时
//让 LinearLayout 横向改纵向显示
class TopicTagLayouter(val owner: DynamicViewHolder, val topicView: TextView, val clubView: TextView, val tagLayout: LinearLayout) : Runnable {
    override fun run() {
        val totalWidth = topicView.width + clubView.width
        if (totalWidth > tagLayout.width - app.utils.ActivityUtils.dp2px(owner.context.applicationContext, 30f)) {
            tagLayout.orientation = LinearLayout.VERTICAL
        } else {
            tagLayout.orientation = LinearLayout.HORIZONTAL
        }
    }
}

/*
 * Opens the full reply list for one comment when its reply preview is tapped. It starts
 * MoodCommentChildActivity with the adapter's moodId and the item's commentid as extras, then
 * reports the click to analytics. position is fixed at bind time, so the item it reads is whatever
 * sits at that index when the tap happens.
 */
package app.comment.adapter

import android.content.Intent
import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.alsarex.brand.garromex.find.mood.comment.MoodCommentChildActivity

class CommentRepliesClickListener(val adapter: CommentAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(adapter.activityContext, MoodCommentChildActivity::class.java)
        intent.putExtra("moodId", adapter.moodId)
        intent.putExtra("comment_id", adapter.items.get(position).commentid)
        adapter.activityContext.startActivity(intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}

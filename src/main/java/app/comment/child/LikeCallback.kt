/*
 * Applies the server reply to a like or unlike request on the activity's currentComment and
 * refreshes its like view. It then posts a TitledCounter on the default EventBus, titled with
 * rootCommentId, so other subscribers can sync the count. On failure it only shows a toast: no
 * state changes and no event is posted.
 */
package app.comment.child

import android.widget.Toast
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.league.comment.DynamicCommentChildActivity
import app.model.TitledCounter
import app.network.ResponseObserver
import org.greenrobot.eventbus.EventBus

class LikeCallback(val activity: DynamicCommentChildActivity) : ResponseObserver<Any>() {

    public override fun onSuccess(response: BaseResponse<Any>?) {
        val tc = TitledCounter()
        tc.title = activity.rootCommentId
        if (response != null && response.status == "1") {
            // A comment with islike 0 gets liked: count becomes 1 and like_count goes up by one,
            // so 3 becomes 4 and total is 4. Any other islike value takes the unlike branch.
            if (activity.currentComment != null && activity.currentComment?.islike == 0) {
                tc.count = 1
                Toast.makeText(activity.getApplicationContext(), "点赞成功", Toast.LENGTH_SHORT).show()
                activity.currentComment?.like_count = activity.currentComment?.like_count!! + 1
                activity.currentComment?.islike = 1
                tc.total = activity.currentComment?.like_count!!
            } else {
                tc.count = 0
                Toast.makeText(activity.getApplicationContext(), "取消点赞成功", Toast.LENGTH_SHORT).show()
                activity.currentComment?.like_count = activity.currentComment?.like_count!! - 1
                // The clamp keeps like_count from going negative, so 0 minus 1 becomes 0 and total
                // is 0.
                if (activity.currentComment?.like_count!! <= 0) {
                    activity.currentComment?.like_count = 0
                }
                activity.currentComment?.islike = 0
                tc.total = activity.currentComment?.like_count!!
            }
            activity.updateLikeView()
            EventBus.getDefault().post(tc)
        } else {
            Toast.makeText(activity.getApplicationContext(), "点赞失败", Toast.LENGTH_SHORT).show()
        }
    }

    public override fun onFailure(e: Throwable?) {
        Toast.makeText(activity.getApplicationContext(), "点赞失败", Toast.LENGTH_SHORT).show()
    }
}

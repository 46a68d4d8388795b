/*
 * Handles the server reply to a like or unlike request on the comment held by
 * MoodCommentChildActivity. On status "1" it flips the current comment's like flag and count and
 * refreshes the activity's like view. It then posts the new state on EventBus, where
 * CommentListFragment.onLikeDynamicEvent updates the matching row.
 */
package app.mood.comment

import android.widget.Toast
import app.model.TitledCounter
import app.network.ResponseObserver
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.find.mood.comment.MoodCommentChildActivity
import org.greenrobot.eventbus.EventBus

/**
 * 说说评论点赞回调
 */
class CommentLikeCallback(private val activity: MoodCommentChildActivity) :
    ResponseObserver<Any?>() {
    override fun onSuccess(baseResponse: BaseResponse<Any?>?) {
        val dynamicLikeBean = TitledCounter()
        dynamicLikeBean.title = activity.rootCommentId
        if (baseResponse?.status == "1") {
            // The direction comes from the state before the toggle: islike 0 means this reply
            // confirms a like, and any other value means it confirms an unlike.
            if (activity.currentComment != null && activity.currentComment!!.islike == 0) {
                Toast.makeText(activity.applicationContext, "点赞成功", Toast.LENGTH_SHORT).show()
                activity.currentComment!!.like_count++
                activity.currentComment!!.islike = 1
                // The event carries title = root comment id, total = new like count and count =
                // new like flag. For example, like_count 5 and islike 0 become 6 and 1, and the
                // event is posted with total 6 and count 1.
                dynamicLikeBean.total = activity.currentComment!!.like_count
                dynamicLikeBean.count = 1
            } else {
                Toast.makeText(activity.applicationContext, "取消点赞成功", Toast.LENGTH_SHORT).show()
                activity.currentComment!!.like_count--
                if (activity.currentComment!!.like_count <= 0) {
                    activity.currentComment!!.like_count = 0
                }
                activity.currentComment!!.islike = 0
                dynamicLikeBean.total = activity.currentComment!!.like_count
                dynamicLikeBean.count = 0
            }
            activity.refreshLikeState()
            EventBus.getDefault().post(dynamicLikeBean)
        } else {
            Toast.makeText(activity.applicationContext, "点赞失败", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(t: Throwable?) {
        Toast.makeText(activity.applicationContext, "点赞失败", Toast.LENGTH_SHORT).show()
    }
}

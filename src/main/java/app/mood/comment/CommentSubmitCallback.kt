/*
 * Handles the reply to posting a comment from MoodCommentChildActivity. On status "1" it copies
 * the returned comment_info into a CommentChildBean.ChildListBean, puts it at the top of the
 * activity's list and shows a toast. Every path, whether success, rejected status or network
 * failure, ends with activity.resetInput().
 */
package app.mood.comment

import android.widget.Toast
import app.network.ResponseObserver
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.CommentChildBean
import com.alsarex.brand.garromex.entity.CommentInfo
import com.alsarex.brand.garromex.find.mood.comment.MoodCommentChildActivity

/**
 * 提交评论回调
 */
class CommentSubmitCallback(private val activity: MoodCommentChildActivity) : ResponseObserver<CommentInfo?>() {
    override fun onSuccess(baseResponse: BaseResponse<CommentInfo?>?) {
        if (baseResponse?.status == "1") {
            // A success without comment_info still toasts and resets the input but adds no row.
            // Both id and commentid take info.commentid, fromuserid copies info.userid, and
            // fromcreate_at repeats created.
            val childListBean = if (baseResponse != null && baseResponse.data != null && baseResponse.data!!.comment_info != null) {
                val childBean = CommentChildBean.ChildListBean()
                val info = baseResponse.data!!.comment_info
                childBean.id = info!!.commentid
                childBean.user_mood_id = activity.moodId
                childBean.commentid = info.commentid
                childBean.userid = info.userid
                childBean.username = info.username
                childBean.fromuserid = info.userid
                childBean.fromusername = info.fromusername
                childBean.content = info.content
                childBean.like_count = info.like_count
                childBean.header = info.header
                childBean.islike = info.islike
                childBean.created = info.created
                childBean.sex = info.sex
                childBean.level_icon = info.level_icon
                childBean.fromcreate_at = baseResponse.data!!.comment_info!!.created
                childBean
            } else null
            if (childListBean != null) {
                // addFirst places the new comment at the top, and notifyDataSetChanged then
                // redraws the whole list.
                activity.commentAdapter?.addFirst(childListBean)
                activity.commentAdapter?.notifyDataSetChanged()
            }
            Toast.makeText(activity.applicationContext, "评论成功", Toast.LENGTH_SHORT).show()
            activity.resetInput()
        } else {
            activity.resetInput()
            Toast.makeText(activity.applicationContext, "评论失败", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(t: Throwable?) {
        activity.resetInput()
        Toast.makeText(activity.applicationContext, "评论失败", Toast.LENGTH_SHORT).show()
    }
}

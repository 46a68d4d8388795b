/*
 * Finishes a comment submission from MoodDetailActivity, with position choosing the mode. On
 * status "1", mode 0 prepends the new comment to the comment fragment's adapter. Mode 1 prepends a
 * reply to the parent comment and raises its reply count. Both modes raise fragment.commentCount
 * and refresh the count display. Every successful response, whatever its position value, then
 * resets the input field, hides the keyboard and sets replyMode to 0. Other statuses and transport
 * failures only show the failure toast.
 */
package app.mood

import android.view.View
import android.widget.Toast
import app.network.ResponseObserver
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.CommentBean
import com.alsarex.brand.garromex.entity.CommentInfo
import com.alsarex.brand.garromex.find.mood.MoodDetailActivity
import app.utils.ActivityUtils
import app.ui.binding.CommentDynamicBinding

class CommentCallback(private val activity: MoodDetailActivity, private val position: Int) : ResponseObserver<CommentInfo>() {

    override fun onSuccess(response: BaseResponse<CommentInfo>?) {
        if (response?.status == "1") {
            if (position != 0) {
                // 1: reply to an existing comment
                if (position == 1) {
                    val commentInfo = response.data.comment_info
                    val fragment = activity.commentFragment
                    // replyPosition is the index of the parent comment and must be valid in
                    // adapter.items, or this throws.
                    val replyPosition = activity.replyPosition
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        // The reply takes its username and content from the server's comment_info,
                        // and its fromusername is left empty. Inserting at index 0 puts it first
                        // among the parent's replies.
                        val reply = CommentBean.CommentListBean.ChildListBean()
                        reply.username = commentInfo.username
                        reply.content = commentInfo.content
                        reply.fromusername = ""
                        adapter.items[replyPosition].child_list.add(0, reply)
                        adapter.items[replyPosition].child_comment_count++
                        adapter.notifyDataSetChanged()
                    }
                    fragment.adapter?.notifyDataSetChanged()
                    // commentCount is raised before updateCommentCount is called, and this happens
                    // whether or not an adapter was present.
                    fragment.commentCount++
                    fragment.updateCommentCount()
                }
            } else {
                // 0: new top-level comment
                val commentInfo = response.data.comment_info
                val fragment = activity.commentFragment
                fragment.adapter?.addFirst(commentInfo)
                fragment.adapter?.notifyDataSetChanged()
                (fragment.viewBinding as CommentDynamicBinding).tvEmptyReply.visibility = View.INVISIBLE
                fragment.commentCount++
                fragment.updateCommentCount()
            }
            Toast.makeText(activity.applicationContext, "评论成功", Toast.LENGTH_SHORT).show()
            // Resets the hint and clears the typed text, so the next submission starts from an
            // empty field.
            activity.viewBinding.etComment.hint = "请输入评论内容..."
            activity.viewBinding.etComment.text.clear()
            // Passes the comment field to ActivityUtils.hideSoftInput once the text is cleared.
            ActivityUtils.hideSoftInput(activity, activity.viewBinding.etComment)
            // replyMode is reset only on success. After a failure the activity keeps its mode and
            // the typed text, so the same submission can be sent again.
            activity.replyMode = 0
        } else {
            Toast.makeText(activity.applicationContext, "评论失败", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(e1: Throwable?) {
        Toast.makeText(activity.applicationContext, "评论失败", Toast.LENGTH_SHORT).show()
    }
}

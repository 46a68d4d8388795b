/*
 * Handles the server's reply to a comment posted from DynamicDetailActivity and updates that
 * activity's comment list in place. With status "1", a reply (replyType 1) becomes the first child
 * of the comment at activity.commentPosition, and a top-level comment (replyType 0) goes to the
 * front of the list. In both cases the comment count goes up and the input box is reset. Any other
 * status, or a network failure, only shows a failure toast.
 */
package app.club.ui

import android.view.View
import android.widget.Toast
import app.ui.binding.CommentDynamicBinding
import app.ui.binding.DetailPageBinding2
import app.network.ResponseObserver
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.CommentBean
import com.alsarex.brand.garromex.entity.CommentInfo
import com.alsarex.brand.garromex.league.DynamicDetailActivity

class DynamicCommentCallback(
    private val activity: DynamicDetailActivity,
    private val replyType: Int
) : ResponseObserver<CommentInfo>() {

    override fun onSuccess(json: BaseResponse<CommentInfo>?) {
        if (json != null && json.getStatus() == "1") {
            val type = replyType
            when {
                type == 1 -> {
                    val comment = json.getData().comment_info
                    val commentFragment = activity.commentFragment
                    val position = activity.commentPosition
                    commentFragment.adapter?.apply {
                        val newChild = CommentBean.CommentListBean.ChildListBean().apply {
                            username = comment.username
                            content = comment.content
                            fromusername = ""
                        }
                        // Inserting at index 0 shows the new reply above older ones.
                        // child_comment_count is raised by hand because the list is not reloaded
                        // from the server.
                        items[position].child_list.add(0, newChild)
                        items[position].child_comment_count++
                        notifyDataSetChanged()
                    }
                    commentFragment.adapter?.notifyDataSetChanged()
                    commentFragment.commentCount++
                    commentFragment.updateCommentCount()
                }
                type == 0 -> {
                    val comment = json.getData().comment_info
                    val commentFragment = activity.commentFragment
                    commentFragment.adapter?.addFirst(comment)
                    commentFragment.adapter?.notifyDataSetChanged()
                    (commentFragment.viewBinding as CommentDynamicBinding).tvEmptyReply.visibility = View.INVISIBLE
                    commentFragment.commentCount++
                    commentFragment.updateCommentCount()
                }
            }
            // Hint, text, keyboard and replyType are reset only on success, so a failed post keeps
            // the typed text for another try. replyType goes back to 0 even after a reply.
            Toast.makeText(activity.applicationContext, "评论成功", Toast.LENGTH_SHORT).show()
            (activity.binding as DetailPageBinding2).commentInput.hint = "请输入评论内容..."
            (activity.binding as DetailPageBinding2).commentInput.text.clear()
            app.utils.ActivityUtils.hideSoftInput(activity, (activity.binding as DetailPageBinding2).commentInput)
            activity.replyType = 0
        } else {
            Toast.makeText(activity.applicationContext, "评论失败", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(e: Throwable?) {
        Toast.makeText(activity.applicationContext, "评论失败", Toast.LENGTH_SHORT).show()
    }
}

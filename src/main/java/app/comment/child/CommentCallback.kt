/*
 * Processes the server reply after a child comment is posted from DynamicCommentChildActivity. On
 * status "1" it copies the returned comment_info into a CommentChildBean.ChildListBean, adds it to
 * the top of the activity's comment adapter, and shows a success toast. Any other status, a null
 * response, or a transport failure shows a failure toast instead. Every path ends with
 * activity.resetReply(), so the activity's reply state is reset on each outcome.
 */
package app.comment.child

import android.widget.Toast
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.CommentChildBean
import com.alsarex.brand.garromex.entity.CommentInfo
import com.alsarex.brand.garromex.league.comment.DynamicCommentChildActivity
import app.network.ResponseObserver

class CommentCallback(val activity: DynamicCommentChildActivity) : ResponseObserver<CommentInfo>() {

    public override fun onSuccess(response: BaseResponse<CommentInfo>?) {
        // A null response makes this comparison false, which sends it to the failure branch.
        if (response?.status == "1") {
            var childBean: CommentChildBean.ChildListBean? = null
            if (response != null && response.data != null && response.data?.comment_info != null) {
                // 从服务器返回的响应数据中提取评论信息
                val info = response.data?.comment_info
                val bean = CommentChildBean.ChildListBean()
                // Both id and commentid take the server's commentid, fromuserid repeats userid,
                // and fromcreate_at reuses created.
                bean.id = info!!.commentid
                bean.dynamicid = activity.dynamicId
                bean.commentid = info.commentid
                bean.userid = info.userid
                bean.username = info.username
                bean.fromuserid = info.userid
                bean.fromusername = info.fromusername
                bean.content = info.content
                bean.like_count = info.like_count
                bean.header = info.header
                bean.islike = info.islike
                bean.created = info.created
                bean.sex = info.sex
                bean.level_icon = info.level_icon
                bean.fromcreate_at = info.created
                childBean = bean
            }
            // If data or comment_info is missing, the list stays unchanged but the success toast
            // still appears.
            if (childBean != null) {
                activity.commentAdapter?.addFirst(childBean)
                activity.commentAdapter?.notifyDataSetChanged()
            }
            Toast.makeText(activity.getApplicationContext(), "评论成功", Toast.LENGTH_SHORT).show()
            activity.resetReply()
        } else {
            activity.resetReply()
            Toast.makeText(activity.getApplicationContext(), "评论失败", Toast.LENGTH_SHORT).show()
        }
    }

    public override fun onFailure(e: Throwable?) {
        activity.resetReply()
        Toast.makeText(activity.getApplicationContext(), "评论失败", Toast.LENGTH_SHORT).show()
    }
}

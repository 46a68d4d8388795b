/*
 * When clicked, opens DynamicCommentChildActivity for the comment at position. It passes the
 * adapter's dynamicId under "dynamicid" and that comment's commentid under "comment_id", so the
 * opened screen must read these keys.
 */
package app.league.comment.child

import android.content.Intent
import android.view.View
import com.alsarex.brand.garromex.league.comment.DynamicCommentChildActivity

/**
 * 打开子评论
 */
class OpenChildCommentListener(private val adapter: CommentAdapter,
                               private val position: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val context = adapter.context
        val dynamicId = adapter.dynamicId
        val commentId = adapter.mList[position].commentid
        context.startActivity(Intent(context, DynamicCommentChildActivity::class.java)
                .putExtra("dynamicid", dynamicId)
                .putExtra("comment_id", commentId))
    }
}

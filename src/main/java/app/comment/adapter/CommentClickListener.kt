/*
 * Handles clicks on a top-level comment row, choosing the action by the type code that
 * CommentAdapter sets. Type 0 toggles the like through MoodApi and passes the result to
 * CommentLikeCallback, and type 1 forwards the item to the adapter's listener. Types 2 and 3 open
 * the author's personal home unless the author is the current user. The adapter arrives as Any and
 * is cast to CommentAdapter in each branch. The like request runs on IO, delivers on main, and is
 * bound to the lifecycle of activityContext, which must be an RxLifecycleActivity.
 */
package app.comment.adapter

import android.view.View

import com.library.common.rx.RxLifecycleActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.alsarex.brand.garromex.league.PersonalHomeActivity

import app.network.ApiClient
import app.network.RequestParams
import app.api.MoodApi
import app.rx.IoToMainTransformer
import app.tracking.ClubTracker
import app.user.UserStore

class CommentClickListener(val type: Int, val position: Int, val adapter: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {//点赞
                val commentAdapter = adapter as CommentAdapter
                val requestParams = RequestParams()
                // The top-level request sends commentid, where the reply listener sends id.
                requestParams.params.put("commentid", commentAdapter.items.get(position).commentid)
                // An unliked item (islike 0) requests "1"; any other state requests "2", unlike
                // the "0" sent for replies.
                requestParams.params.put("islike", if (commentAdapter.items.get(position).islike == 0) "1" else "2")
                ApiClient.getInstance().createService(MoodApi::class.java).likeComment(requestParams.build())
                        .compose(IoToMainTransformer())
                        .compose((commentAdapter.activityContext as RxLifecycleActivity).bindToLifecycle())
                        .subscribe(CommentLikeCallback(commentAdapter, position))
            }

            1 -> {//条目
                val commentAdapter = adapter as CommentAdapter
                if (commentAdapter.listener != null) {
                    commentAdapter.listener!!.onItemClick(position, commentAdapter.items.get(position))
                }
            }

            2 -> {//头像
                val commentAdapter = adapter as CommentAdapter
                if (UserStore.instance().userId != commentAdapter.items.get(position).userid) {
                    PersonalHomeActivity.launch(commentAdapter.context, commentAdapter.items.get(position).userid)
                }
                // Avatar taps are tracked under the comment-list label with the comment's id,
                // whether or not a profile was opened.
                ClubTracker.trackUserAvatarClick("评论列表",commentAdapter.items.get(position).commentid)
            }

            3-> {//昵称
                val commentAdapter = adapter as CommentAdapter
                if (UserStore.instance().userId != commentAdapter.items.get(position).userid) {
                    PersonalHomeActivity.launch(commentAdapter.context, commentAdapter.items.get(position).userid)
                }
            }
        }
        // Every click of any type is reported to analytics after it is handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}

/*
 * Handles clicks on a reply row, choosing the action by the type code that ChildCommentAdapter
 * sets. Type 0 sends a like toggle through MoodApi on an IO thread and delivers the result on the
 * main thread. The request is tied to the lifecycle of the hosting RxLifecycleActivity, and
 * ChildLikeCallback receives the result. Types 1 to 3 forward the item to the adapter's listener
 * or open the author's personal home. The adapter is held as Any and cast to ChildCommentAdapter,
 * and for type 0 its context must be an RxLifecycleActivity.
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

class ChildCommentClickListener(val type: Int, val position: Int, val adapter: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {//点赞
                val childAdapter = adapter as ChildCommentAdapter
                val requestParams = RequestParams()
                requestParams.params.put("commentid", childAdapter.items.get(position).id)
                // The request asks for the opposite of the current state: islike 0 sends "1",
                // anything else sends "0". The local item stays unchanged until the callback
                // reports success.
                requestParams.params.put("islike", if (childAdapter.items.get(position).islike == 0) "1" else "0")
                ApiClient.getInstance().createService(MoodApi::class.java).likeComment(requestParams.build())
                        .compose(IoToMainTransformer())
                        .compose((childAdapter.context as RxLifecycleActivity).bindToLifecycle())
                        .subscribe(ChildLikeCallback(childAdapter, position))
            }

            1 -> {//子评论
                val childAdapter = adapter as ChildCommentAdapter
                if (childAdapter.listener != null) {
                    childAdapter.listener!!.onItemClick(position, childAdapter.items.get(position))
                }
            }

            2 -> {//头像
                val childAdapter = adapter as ChildCommentAdapter
                // Tapping one's own avatar opens no profile, but the tap is still tracked below.
                if (UserStore.instance().userId != childAdapter.items.get(position).userid) {
                    PersonalHomeActivity.launch(childAdapter.context, childAdapter.items.get(position).userid)
                }
                ClubTracker.trackUserAvatarClick("评论列表",childAdapter.items.get(position).commentid)
            }
            3-> {//昵称
                val childAdapter = adapter as ChildCommentAdapter
                if (UserStore.instance().userId != childAdapter.items.get(position).userid) {
                    PersonalHomeActivity.launch(childAdapter.context, childAdapter.items.get(position).userid)
                }
            }
        }
        // Runs after every branch, including unknown type codes, so analytics records each click.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}

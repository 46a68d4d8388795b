/*
 * Handles the result of a top-level comment like toggle for CommentAdapter. On status "1" it
 * records a tracking event, shows a toast, flips islike, adjusts like_count for mList[position],
 * and then rebinds the row with notifyItemChanged. A null model or any other status shows the
 * failure toast.
 */
package app.league.comment.child

import android.widget.Toast
import app.network.ResponseObserver
import app.tracking.ClubTracker
import com.library.common.rx.RxLifecycleActivity
import com.alsarex.brand.garromex.entity.BaseResponse

/**
 * 评论点赞回调
 */
class CommentLikeCallback(private val adapter: CommentAdapter,
                          private val position: Int) : ResponseObserver<Any>() {

    override fun onSuccess(model: BaseResponse<Any>?) {
        if (model != null && model.status == "1") {
            //判断是否是赞  0.未点赞 1已点赞
            if (adapter.mList[position].islike == 0) {
                // The tracking label comes from the state before the request: an item that was not
                // yet liked records "赞", and a liked item records "取消赞".
                ClubTracker.trackCommentClick("赞", adapter.mList[position], adapter.dynamicId)
                Toast.makeText((adapter.context as RxLifecycleActivity).applicationContext, "点赞成功", Toast.LENGTH_SHORT).show()
                adapter.mList[position].like_count++
                adapter.mList[position].islike = 1
            } else {
                ClubTracker.trackCommentClick("取消赞", adapter.mList[position], adapter.dynamicId)
                Toast.makeText((adapter.context as RxLifecycleActivity).applicationContext, "取消点赞成功", Toast.LENGTH_SHORT).show()
                adapter.mList[position].like_count--
                if (adapter.mList[position].like_count <= 0) {
                    adapter.mList[position].like_count = 0
                }
                adapter.mList[position].islike = 0
            }

            adapter.notifyItemChanged(position)

        } else {

            Toast.makeText((adapter.context as RxLifecycleActivity).applicationContext, "点赞失败", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Errors are ignored here, with no toast and no change to the item.
     */
    override fun onFailure(e: Throwable?) {}
}

/*
 * Applies a confirmed like toggle to a top-level comment. On status "1" it flips islike on the
 * item at the stored position, changes like_count by one with a floor of zero, shows a toast and
 * calls notifyItemChanged so CommentAdapter rebinds the row. Other statuses show a failure toast.
 * onFailure has no body, so request errors change nothing and show no message.
 */
package app.comment.adapter

import android.widget.Toast

import com.library.common.rx.RxLifecycleActivity
import com.alsarex.brand.garromex.entity.BaseResponse

import app.network.ResponseObserver

class CommentLikeCallback(val adapter: CommentAdapter, val position: Int) : ResponseObserver<Any>() {
    override fun onFailure(e: Throwable?) {
    }

    override fun onSuccess(response: BaseResponse<Any>?) {
        if (response?.status.equals("1")) {
            // The direction comes from islike at the time of the response; e.g. islike 0 with
            // count 4 becomes islike 1 with count 5.
            if (adapter.items.get(position).islike == 0) {
                Toast.makeText((adapter.activityContext as RxLifecycleActivity).applicationContext, "点赞成功", Toast.LENGTH_SHORT).show()
                adapter.items.get(position).like_count = adapter.items.get(position).like_count + 1
                adapter.items.get(position).islike = 1
            } else {
                Toast.makeText((adapter.activityContext as RxLifecycleActivity).applicationContext, "取消点赞成功", Toast.LENGTH_SHORT).show()
                adapter.items.get(position).like_count = adapter.items.get(position).like_count - 1
                // For example, a count of 0 becomes -1 on the line above and is reset to 0 here.
                if (adapter.items.get(position).like_count <= 0) {
                    adapter.items.get(position).like_count = 0
                }
                adapter.items.get(position).islike = 0
            }
            adapter.notifyItemChanged(position)
        } else {
            Toast.makeText((adapter.activityContext as RxLifecycleActivity).applicationContext, "点赞失败", Toast.LENGTH_SHORT).show()
        }
    }
}

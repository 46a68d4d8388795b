/*
 * Receives the result of a reply like toggle and applies it to the local item. On status "1" it
 * flips islike on the item at the stored position, changes like_count by one, shows a toast and
 * calls notifyItemChanged so ChildCommentAdapter redraws the row. Any other status, or a request
 * failure, only shows the failure toast.
 */
package app.comment.adapter

import android.widget.Toast

import com.library.common.rx.RxLifecycleActivity
import com.alsarex.brand.garromex.entity.BaseResponse

import app.network.ResponseObserver

class ChildLikeCallback(val adapter: ChildCommentAdapter, val position: Int) : ResponseObserver<Any>() {
    override fun onFailure(e: Throwable?) {

        Toast.makeText((adapter.context as RxLifecycleActivity).applicationContext, "点赞失败", Toast.LENGTH_SHORT).show()
    }

    override fun onSuccess(response: BaseResponse<Any>?) {
        // The ?. call gives null for a null response, and Kotlin's nullable String equals returns
        // false for null against "1", so a null response takes the failure branch.
        if (response?.status.equals("1")) {
            // The direction comes from islike at the time of the response, not from the value that
            // was sent.
            if (adapter.items.get(position).islike == 0) {
                Toast.makeText((adapter.context as RxLifecycleActivity).applicationContext, "点赞成功", Toast.LENGTH_SHORT).show()
                adapter.items.get(position).like_count = adapter.items.get(position).like_count + 1
                adapter.items.get(position).islike = 1
            } else {
                Toast.makeText((adapter.context as RxLifecycleActivity).applicationContext, "取消点赞成功", Toast.LENGTH_SHORT).show()
                adapter.items.get(position).like_count = adapter.items.get(position).like_count - 1
                // An un-like on a count of 0 would give -1; the count is reset to 0 instead.
                if (adapter.items.get(position).like_count <= 0) {
                    adapter.items.get(position).like_count = 0
                }
                adapter.items.get(position).islike = 0
            }
            adapter.notifyItemChanged(position)
        } else {
            Toast.makeText((adapter.context as RxLifecycleActivity).applicationContext, "点赞失败", Toast.LENGTH_SHORT).show()
        }
    }
}

/*
 * Updates one MoodTopicAdapter row after a like or unlike request. A likeFlag of 0 means the
 * request was a like, and any other value an unlike. On status "1" it sets islike to match, moves
 * fabulous by one, shows a toast and rebinds the row. Any other status shows the failure toast.
 */
package app.find.moodtopic

import android.widget.Toast
import app.network.ResponseObserver
import com.library.common.rx.RxLifecycleActivity
import com.alsarex.brand.garromex.entity.BaseResponse

class LikeCallback(private val adapter: MoodTopicAdapter, private val likeFlag: Int, private val position: Int) : ResponseObserver<Any>() {
    override fun onSuccess(response: BaseResponse<Any>?) {
        if (response?.status == "1") {
            if (likeFlag == 0) {
                // adapter.context must be an RxLifecycleActivity, or this cast throws. position
                // must index adapter.list. A duration of 0 equals Toast.LENGTH_SHORT.
                Toast.makeText((adapter.context as RxLifecycleActivity).applicationContext, "点赞成功", 0).show()
                adapter.list[position].islike = 1
                adapter.list[position].fabulous++
            } else {
                Toast.makeText((adapter.context as RxLifecycleActivity).applicationContext, "取消点赞成功", 0).show()
                adapter.list[position].islike = 0
                adapter.list[position].fabulous--
                if (adapter.list[position].fabulous < 0) {
                    adapter.list[position].fabulous = 0
                }
            }
            adapter.notifyItemChanged(position, "like")
        } else {
            Toast.makeText((adapter.context as RxLifecycleActivity).applicationContext, "点赞失败", 0).show()
        }
    }

    override fun onFailure(e: Throwable?) {
    }
}

/*
 * Handles the result of a child comment like toggle and makes the adapter's item match it. A
 * response with status "1" flips islike for mList[position], adjusts like_count, shows a toast and
 * rebinds the row with notifyItemChanged. A null model, any other status or a failure only shows
 * the failure toast.
 */
package app.league.comment.child

import android.widget.Toast
import app.network.ResponseObserver
import com.library.common.rx.RxLifecycleActivity
import com.alsarex.brand.garromex.entity.BaseResponse

/**
 * 子评论点赞回调
 */
class ChildLikeCallback(private val adapter: ChildCommentAdapter,
                        private val position: Int) : ResponseObserver<Any>() {

    override fun onSuccess(model: BaseResponse<Any>?) {
        if (model != null && "1" == model.status) {
            //判断是否是赞  0.未点赞 1已点赞
            if (adapter.mList[position].islike == 0) {
                Toast.makeText((adapter.mContext as RxLifecycleActivity).applicationContext,
                        "点赞成功", Toast.LENGTH_SHORT).show()
                ++adapter.mList[position].like_count
                adapter.mList[position].islike = 1
            } else {
                Toast.makeText((adapter.mContext as RxLifecycleActivity).applicationContext,
                        "取消点赞成功", Toast.LENGTH_SHORT).show()

                adapter.mList[position].like_count--

                if (adapter.mList[position].like_count <= 0) {
                    adapter.mList[position].like_count = 0
                }
                adapter.mList[position].islike = 0
            }


            adapter.notifyItemChanged(position)

        } else {
            Toast.makeText((adapter.mContext as RxLifecycleActivity).applicationContext,
                    "点赞失败", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(e: Throwable?) {
        Toast.makeText((adapter.mContext as RxLifecycleActivity).applicationContext,
                "点赞失败", Toast.LENGTH_SHORT).show()
    }
}

/*
 * Applies the server's reply to a collect or uncollect request. On success it flips the iscollect
 * flag on the same DynamicListBean the dialog sent, toasts the new state, and posts a
 * TextCountItem keyed by dynamic_id over EventBus. A null or unsuccessful reply, or an error, only
 * shows a failure toast.
 */
package app.report

import android.widget.Toast
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.DynamicListBean
import app.model.TextCountItem
import app.network.ResponseObserver
import org.greenrobot.eventbus.EventBus

class CollectCallback(
    private val dialog: DynamicMoreDialog,
    private val dynamicBean: DynamicListBean
) : ResponseObserver<Any>() {
    override fun onSuccess(t: BaseResponse<Any>?) {
        if (t?.isSuccess() == true) {
            val countItem = TextCountItem()
            countItem.text = dynamicBean.dynamic_id
            // The branch reads the state from before the request: iscollect 1 becomes 0 with count
            // 0, and any other value becomes 1 with count 1, which matches the status value the
            // dialog sent.
            if (dynamicBean.iscollect == 1) {
                countItem.count = 0
                dynamicBean.iscollect = 0
                Toast.makeText(dialog.context.applicationContext, "取消收藏成功", Toast.LENGTH_SHORT).show()
            } else {
                countItem.count = 1
                dynamicBean.iscollect = 1
                Toast.makeText(dialog.context.applicationContext, "收藏成功", Toast.LENGTH_SHORT).show()
            }
            EventBus.getDefault().post(countItem)
        } else {
            Toast.makeText(dialog.context.applicationContext, "收藏失败", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(e: Throwable?) {
        Toast.makeText(dialog.context.applicationContext, "收藏失败", Toast.LENGTH_SHORT).show()
    }
}

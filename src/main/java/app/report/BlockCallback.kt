/*
 * Handles the server's reply to a block request on a dynamic. A successful reply shows a success
 * toast and posts a NamedItem carrying the dynamic's userid over EventBus. A null or unsuccessful
 * reply, or a transport error, only shows a failure toast.
 */
package app.report

import android.widget.Toast
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.DynamicListBean
import app.model.NamedItem
import app.network.ResponseObserver
import org.greenrobot.eventbus.EventBus

class BlockCallback(
    private val dialog: DynamicMoreDialog,
    private val dynamicBean: DynamicListBean
): ResponseObserver<Any>() {
    override fun onSuccess(t: BaseResponse<Any>?) {
        if (t?.isSuccess() == true) {
            val blockItem = NamedItem()
            blockItem.name = dynamicBean.userid
            Toast.makeText(dialog.context.applicationContext, "屏蔽成功", Toast.LENGTH_SHORT).show()
            EventBus.getDefault().post(blockItem)
        } else {
            Toast.makeText(dialog.context.applicationContext, "屏蔽失败", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(e: Throwable?) {
        Toast.makeText(dialog.context.applicationContext, "屏蔽失败", Toast.LENGTH_SHORT).show()
    }
}

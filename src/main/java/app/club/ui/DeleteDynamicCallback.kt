/*
 * Handles the result of a request to delete the dynamic shown by a DynamicDetailActivity. Status
 * "1" shows a success toast, posts an EventBus event and closes the activity; any other status, a
 * null response or an error shows a failure toast.
 */
package app.club.ui

import android.widget.Toast
import app.model.NamedText
import app.network.ResponseObserver
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.league.DynamicDetailActivity
import org.greenrobot.eventbus.EventBus

class DeleteDynamicCallback(private val activity: DynamicDetailActivity) : ResponseObserver<Any>() {
    override fun onSuccess(response: BaseResponse<Any>?) {
        if (response != null && "1" == response.status) {
            Toast.makeText(activity.applicationContext, "动态删除成功", Toast.LENGTH_SHORT).show()
            val event = NamedText()
            // The event carries the deleted dynamic's id, and
            // RecommendFragment.onDeleteDynamicEvent uses it to drop the matching row.
            event.name = activity.dynamicId
            EventBus.getDefault().post(event)
            activity.finish()
        } else {
            Toast.makeText(activity.applicationContext, "删除失败", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(e: Throwable?) {
        Toast.makeText(activity.applicationContext, "删除失败", Toast.LENGTH_SHORT).show()
    }
}

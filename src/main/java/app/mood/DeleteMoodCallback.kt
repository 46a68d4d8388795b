/*
 * Completes deletion of the mood shown in MoodDetailActivity. On status "1" it shows a toast,
 * posts a NamedValue holding the activity's moodId on the default EventBus, then closes the
 * activity. Other statuses and failures only show a toast.
 */
package app.mood

import android.widget.Toast
import app.model.NamedValue
import app.network.ResponseObserver
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.find.mood.MoodDetailActivity
import org.greenrobot.eventbus.EventBus

class DeleteMoodCallback(private val activity: MoodDetailActivity) : ResponseObserver<Any>() {

    override fun onSuccess(response: BaseResponse<Any>?) {
        if (response?.status == "1") {
            Toast.makeText(activity.applicationContext, "删除成功", Toast.LENGTH_SHORT).show()
            // Posted before finish(), and subscribers find the deleted mood by the id carried in
            // name.
            val event = NamedValue()
            event.name = activity.moodId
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

/*
 * Applies a like toggle to the mood in MoodDetailActivity once the server reports status "1". The
 * current islike value sets the direction: 0 becomes liked with fabulous raised by one, and
 * anything else becomes unliked with fabulous lowered. It then refreshes the like view and posts a
 * TitledCounterRange with moodId as the title. Other statuses and failures only show a toast.
 */
package app.mood

import android.widget.Toast
import app.model.TitledCounterRange
import app.network.ResponseObserver
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.find.mood.MoodDetailActivity
import org.greenrobot.eventbus.EventBus

class MoodLikeCallback(private val activity: MoodDetailActivity) : ResponseObserver<Any>() {

    override fun onSuccess(response: BaseResponse<Any>?) {
        if (response?.status == "1") {
            val event = TitledCounterRange()
            event.title = activity.moodId
            activity.moodRecord?.moodDetails.also {
                // A null moodDetails falls into the else branch, where it!! throws.
                if (it?.islike == 0) {
                    Toast.makeText(activity.applicationContext, "点赞成功", Toast.LENGTH_SHORT).show()
                    it.islike = 1
                    it.fabulous = it.fabulous + 1
                    // min carries the new like state (1 liked, 0 not), and max carries the new
                    // count.
                    event.min = 1
                    event.max = it.fabulous ?: throw NullPointerException()
                } else {
                    Toast.makeText(activity.applicationContext, "取消点赞成功", Toast.LENGTH_SHORT).show()
                    it?.islike = 0
                    it?.fabulous = it!!.fabulous - 1
                    // Floors the count at zero, e.g. fabulous 0 → -1 → 0, so the event's max
                    // becomes 0.
                    if ((it?.fabulous ?: throw NullPointerException()) <= 0) {
                        it?.fabulous = 0
                    }
                    event.min = 0
                    event.max = it?.fabulous ?: throw NullPointerException()
                }
            }
            activity.updateLikeView()
            EventBus.getDefault().post(event)
        } else {
            Toast.makeText(activity.applicationContext, "点赞失败", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(e1: Throwable?) {
        Toast.makeText(activity.applicationContext, "点赞失败", Toast.LENGTH_SHORT).show()
    }
}

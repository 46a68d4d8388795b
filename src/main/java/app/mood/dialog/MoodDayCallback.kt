/*
 * Receives the reply to the day's mood request sent by MoodDayDialog, caps the mood list at 15
 * entries, builds a MoodDayAdapter on it and attaches it to the recycler view with
 * MoodItemClickListener for item clicks. A failed request is ignored.
 */
package app.mood.dialog

import androidx.recyclerview.widget.RecyclerView
import app.find.moodtopic.MoodDayAdapter
import app.network.ResponseObserver
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.MoodDayBean

/**
 * 当天心情数据回调
 */
class MoodDayCallback(private val dialog: MoodDayDialog, private val recyclerView: RecyclerView?) :
        ResponseObserver<MoodDayBean>() {
    override fun onSuccess(t: BaseResponse<MoodDayBean>?) {
        if (t != null) {
            val data = t.data
            if (data != null) {
                val moodList = data.moodList
                // 最多显示15条
                val list = if (moodList.size > 15) {
                    // With 20 moods, subList(0, 15) keeps indices 0 to 14.
                    moodList.subList(MoodDayDialog.INITIAL_POSITION, 15)
                } else {
                    moodList
                }
                val context = dialog.context
                // The adapter is stored on the dialog so that onDeleteEvent can find and remove
                // items from it later.
                dialog.adapter = MoodDayAdapter(context, list)
                recyclerView?.adapter = dialog.adapter
                dialog.adapter?.itemClickListener = MoodItemClickListener(dialog)
            }
        }
    }

    override fun onFailure(e: Throwable?) {
    }
}

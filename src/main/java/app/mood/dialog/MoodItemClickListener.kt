/*
 * Opens MoodDetailActivity for a tapped mood from the dialog's context and passes the mood's id in
 * the "moodId" extra. MoodDayCallback attaches it to the adapter.
 */
package app.mood.dialog

import android.content.Intent
import app.find.moodtopic.MoodDayAdapter
import com.alsarex.brand.garromex.entity.MoodDayBean
import com.alsarex.brand.garromex.find.mood.MoodDetailActivity

class MoodItemClickListener(private val dialog: MoodDayDialog) : MoodDayAdapter.OnMoodDayClickListener {
    override fun onItemClick(position: Int, t: MoodDayBean.MoodListBean) {
        val context = dialog.context
        val id = t.id
        val intent = Intent(context, MoodDetailActivity::class.java)
        intent.putExtra("moodId", id)
        context.startActivity(intent)
    }
}

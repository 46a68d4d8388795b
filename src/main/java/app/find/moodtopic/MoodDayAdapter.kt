/*
 * Shows one day's moods as rows, each with a 24-hour time and the mood's picture loaded with
 * Glide. onBindViewHolder formats the time from create_at and loads day_image. It then sets a
 * PositionClickListener built from this adapter and the row position on the picture. Rows come
 * from item_mood_day_layout through MoodDayViewHolder.
 */
package app.find.moodtopic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alsarex.brand.garromex.entity.MoodDayBean
import com.alsarex.cn.brand_union.R
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Binds up to 15 entries of moods; the list is held by reference and never copied; a deleted
 * mood is removed from it in place.
 */
class MoodDayAdapter(val context: Context, @JvmField val moods: MutableList<MoodDayBean.MoodListBean>) : RecyclerView.Adapter<MoodDayAdapter.MoodDayViewHolder>() {

    /**
     * Null until a caller sets it; the interface hands over both the row position and the mood at
     * that position.
     */
    @JvmField var itemClickListener: OnMoodDayClickListener? = null

    override fun onBindViewHolder(holder: MoodDayViewHolder, position: Int) {
        // create_at holds seconds since the epoch
        holder.timeText.setText(SimpleDateFormat("HH:mm").format(Date(moods[position].create_at.toLong() * 1000)))
        Glide.with(context).load(moods[position].day_image).into(holder.moodIcon)
        // A new listener is set on every bind, so a recycled holder always reports its current
        // position.
        holder.moodIcon.setOnClickListener(PositionClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoodDayViewHolder {
        // RecyclerView attaches the row itself, so inflate gets the parent only for layout params
        // and attach false.
        return MoodDayViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mood_day_layout, parent, false))
    }

    /**
     * For example, 20 moods give 15 rows, 4 give 4, and an empty list gives none.
     */
    override fun getItemCount(): Int {
        // Caps the row count at 15, so entries after index 14 are never bound even when the list
        // is longer.
        return if (moods.size < 15) moods.size else 15
    }

    class MoodDayViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        /**
         * Both views are looked up once when the holder is built, not on every bind.
         */
        val moodIcon: ImageView = itemView.findViewById(R.id.iv_mood_icon)
        val timeText: TextView = itemView.findViewById(R.id.tv_time)
    }

    interface OnMoodDayClickListener {
        fun onItemClick(position: Int, mood: MoodDayBean.MoodListBean)
    }
}

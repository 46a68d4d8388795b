/*
 * Pages through months, from MoodDates.mCalendarCurrIndex months back up to the month of
 * MoodDates.today. Each page is its own RecyclerView with a seven-column grid run by a DayAdapter.
 * Binding a page builds that month's day cells, adds blanks before the 1st, and asks MoodApi for
 * the month's moods. When the answer comes, moods are matched to cells by day number and the grid
 * is refreshed. A tap on a day that has a mood goes to dayListener.
 */
package app.find.moodtopic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.MoodApi
import app.mood.MoodDates
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.rx.IoToMainTransformer
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.MoodAdapterBean
import com.alsarex.brand.garromex.entity.MoodBean
import com.alsarex.cn.brand_union.R
import com.bumptech.glide.Glide
import com.library.common.rx.RxLifecycleActivity

/**
 * One page a month, from MoodDates.startDate to this month; each page asks /v2/mood/month for its
 * moods and shows the days in a seven-column grid, a day with a mood showing its icon.
 */
class MoodMonthAdapter(val activity: RxLifecycleActivity) : RecyclerView.Adapter<MoodMonthAdapter.MonthHolder>() {

    /**
     * Null until set; a tap on a day with a mood does nothing while it is null.
     */
    var dayListener: OnDayClickListener? = null

    fun interface OnDayClickListener {
        fun onDayClick(position: Int, date: MoodAdapterBean)
    }

    /**
     * The last position is the current month, so with an index of 5 there are 6 pages.
     */
    override fun getItemCount(): Int = MoodDates.mCalendarCurrIndex + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
        // Built in code rather than inflated, with seven spans so each row of cells is one week.
        val grid = RecyclerView(parent.context)
        grid.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        grid.layoutManager = GridLayoutManager(parent.context, 7)
        return MonthHolder(grid)
    }

    override fun onBindViewHolder(holder: MonthHolder, position: Int) {
        // The offset is zero or negative. With index 5, position 3 gives today minus 2 months and
        // position 5 gives this month.
        val month = MoodDates.today.plusMonths(position - MoodDates.mCalendarCurrIndex)
        // One cell per day, 1 up to the month's last day, for example 28 cells for a 28-day
        // February.
        val days = (1..month.dayOfMonth().maximumValue).map { day ->
            MoodAdapterBean().apply { year = month.year; this.month = month.monthOfYear; this.day = day }
        }
        // Monday first: blank cells up to the weekday of the 1st.
        val dayAdapter = DayAdapter(days, month.withDayOfMonth(1).dayOfWeek - 1)
        // A fresh DayAdapter on every bind means a recycled page never keeps another month's
        // cells.
        holder.grid.adapter = dayAdapter
        val params = RequestParams()
        params.paramMap["year"] = month.year
        params.paramMap["month"] = month.monthOfYear
        // The request runs on every bind of a page, so scrolling back to a month fetches it again.
        ApiClient.getInstance().createService(MoodApi::class.java).getMoodMonth(params.buildSignedParams())
            .compose(IoToMainTransformer()).compose(activity.bindLifecycle())
            .subscribe(object : ResponseObserver<MoodBean>() {
                override fun onSuccess(response: BaseResponse<MoodBean>?) {
                    response?.data?.moodList?.forEach { mood ->
                        val cell = days.getOrNull((mood.day ?: 0) - 1) ?: return@forEach
                        // A null icon or id is stored as empty, which leaves the cell with a
                        // hidden icon and no tap.
                        cell.iconUrl = mood.icon ?: ""
                        cell.MoodID = mood.id ?: ""
                    }
                    dayAdapter.notifyDataSetChanged()
                }

                // A failed request leaves the page showing day numbers with no icons.
                override fun onFailure(e: Throwable?) {}
            })
    }

    class MonthHolder(val grid: RecyclerView) : RecyclerView.ViewHolder(grid)

    /**
     * Inner so that its cells can reach activity for Glide and the outer dayListener.
     */
    inner class DayAdapter(private val days: List<MoodAdapterBean>, private val blanks: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * For example, 2 blanks plus 30 days give 32 cells.
         */
        override fun getItemCount(): Int = blanks + days.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_mood_day_layout, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A blank cell before the 1st shows nothing and takes no tap.
            holder.itemView.visibility = if (position < blanks) View.INVISIBLE else View.VISIBLE
            if (position < blanks) {
                holder.itemView.setOnClickListener(null)
                holder.itemView.isClickable = false
                return
            }
            // Subtracting blanks maps a grid cell back to its day; with 2 blanks, cell 2 is day 1.
            val day = days[position - blanks]
            holder.itemView.findViewById<TextView>(R.id.tv_time).text = day.day.toString()
            val icon = holder.itemView.findViewById<ImageView>(R.id.iv_mood_icon)
            icon.visibility = if (day.MoodID.isEmpty()) View.INVISIBLE else View.VISIBLE
            if (day.iconUrl.isNotEmpty()) Glide.with(activity).load(day.iconUrl).into(icon)
            // Only a day that holds a mood opens that day's moods.
            holder.itemView.setOnClickListener { if (day.MoodID.isNotEmpty()) dayListener?.onDayClick(position, day) }
        }
    }
}

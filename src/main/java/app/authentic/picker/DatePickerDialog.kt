/*
 * Bottom-anchored year/month/day wheel dialog. The caller supplies the year labels and the three
 * starting indices; months are fixed as 1月 to 12月. DatePickerWheelListener writes each scroll back
 * into the index fields and calls updateDays when the year or month changes, which rebuilds the
 * day wheel for that month's length. The confirm button reads the three indices and labels to
 * report a date, so listener must be set before confirming or the click only dismisses.
 */
package app.authentic.picker

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import mine.authentic.common.ListDataAdapter
import app.ui.binding.WheelTripleBinding
import com.contrarywind.view.WheelView
import com.alsarex.cn.brand_union.R
import com.youth.banner.util.LogUtils
import ui.BaseDialog
import java.util.Calendar

class DatePickerDialog(
    context: Context,
    val years: List<String>,
    var yearIndex: Int,
    var monthIndex: Int,
    var dayIndex: Int
) : BaseDialog(context, R.style.BottomDialogAnimStyle) {
    /**
     * binding stays null until initViews runs. Calling updateDays before then still clamps
     * dayIndex, but leaves days unchanged, because that assignment sits inside the binding block.
     */
    var binding: WheelTripleBinding? = null
    val months = (1..12).map { "${it}月" }
    /**
     * The day list starts with 31 entries whatever the starting year and month are. It is only
     * shortened once a year or month scroll triggers updateDays.
     */
    var days = buildDayList(31)
    var listener: DateSelectListener? = null

    override fun initViews(savedInstanceState: Bundle?) {
        val content = layoutInflater.inflate(R.layout.dialog_yms_select, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + content.resources.getResourceName(id))
        // Each required view is looked up by id. A missing view throws a NullPointerException
        // naming the resource.
        val cancel = content.findViewById<TextView>(R.id.btn_cancel) ?: throw missingView(R.id.btn_cancel)
        val confirm = content.findViewById<TextView>(R.id.btn_confirm) ?: throw missingView(R.id.btn_confirm)
        val dayWheel = content.findViewById<WheelView>(R.id.wv_day) ?: throw missingView(R.id.wv_day)
        val monthWheel = content.findViewById<WheelView>(R.id.wv_month) ?: throw missingView(R.id.wv_month)
        val yearWheel = content.findViewById<WheelView>(R.id.wv_year) ?: throw missingView(R.id.wv_year)
        val root = content as ConstraintLayout
        binding = WheelTripleBinding(root, cancel, confirm, dayWheel, monthWheel, yearWheel)
        setContentView(root)
        // Index 0 marks the cancel action and index 1 the confirm action for
        // DatePickerClickListener.
        binding?.leftText?.setOnClickListener(DatePickerClickListener(0, this))
        binding?.rightText?.setOnClickListener(DatePickerClickListener(1, this))

        // thirdWheel shows years, secondWheel months and firstWheel days, and the listener indices
        // 0, 1 and 2 follow that order.
        binding?.thirdWheel?.apply {
            setCyclic(false)
            setGravity(Gravity.CENTER)
            setDividerType(WheelView.DividerType.WRAP)
            adapter = ListDataAdapter(years)
            currentItem = yearIndex
            setOnItemSelectedListener(DatePickerWheelListener(0, this@DatePickerDialog))
        }

        binding?.secondWheel?.apply {
            setCyclic(false)
            setGravity(Gravity.CENTER)
            setDividerType(WheelView.DividerType.WRAP)
            adapter = ListDataAdapter(months)
            currentItem = monthIndex
            setOnItemSelectedListener(DatePickerWheelListener(1, this@DatePickerDialog))
        }

        binding?.firstWheel?.apply {
            setCyclic(false)
            setGravity(Gravity.CENTER)
            setDividerType(WheelView.DividerType.WRAP)
            adapter = ListDataAdapter(days)
            currentItem = dayIndex
            setOnItemSelectedListener(DatePickerWheelListener(2, this@DatePickerDialog))
        }
    }

    /**
     * The percent argument is not used: the window is pinned to the bottom and set to the full
     * display width.
     */
    override fun setWidthPercent(percent: Float) {
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        val display = window.windowManager.defaultDisplay
        val params = window.attributes
        params.width = (display.width * 1)
        window.attributes = params
    }

    /**
     * count 0 gives an empty list; otherwise the labels are 1日 through count日.
     */
    fun buildDayList(count: Int): List<String> {
        val list = mutableListOf<String>()
        for (day in 1..count) {
            list.add("$day" + "日")
        }
        return list
    }

    fun updateDays(year: Int, month: Int) {
        try {
            // The day of month is set to 1 so the calendar stays in the chosen month and
            // reports that month's length.
            val calendar = Calendar.getInstance().apply {
                set(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month - 1)
            }
            // For year 2023 and month 2 this gives 28.
            val maxDay = calendar.getActualMaximum(Calendar.DATE)
            val list = buildDayList(maxDay)
            // If the chosen day no longer exists, the selection moves to the month's last day. For
            // example, dayIndex 30 (31日) in February 2023 becomes 27 (28日).
            dayIndex = if (dayIndex + 1 > list.size) list.size - 1 else dayIndex
            binding?.firstWheel?.apply {
                days = list
                adapter = ListDataAdapter(list)
                currentItem = dayIndex
            }
        } catch (e: Exception) {
            // On any exception, the day wheel and days keep their previous contents.
            LogUtils.d(e.toString())
        }
    }

    interface DateSelectListener {
        fun onDateSelected(year: Int, month: Int, day: Int)
    }
}

/*
 * Connects each wheel of DatePickerDialog to the dialog's state. Year (0) and month (1) scrolls
 * store the new index and recompute the days for that year and month; day (2) scrolls only store
 * the index. The year is parsed from the first four characters of its label, so year labels must
 * begin with a four-digit year.
 */
package app.authentic.picker

import com.contrarywind.listener.OnItemSelectedListener

internal class DatePickerWheelListener(
    private val index: Int,
    private val dialog: DatePickerDialog
) : OnItemSelectedListener {

    override fun onItemSelected(position: Int) {
        when (index) {
            0 -> {
                dialog.yearIndex = position
                val year = dialog.years[position].substring(0, 4).toInt()
                // monthIndex is 0-based, so 1 is added to match the 1-based month that updateDays
                // expects.
                dialog.updateDays(year, dialog.monthIndex + 1)
            }

            1 -> {
                dialog.monthIndex = position
                val year = dialog.years[dialog.yearIndex].substring(0, 4).toInt()
                dialog.updateDays(year, dialog.monthIndex + 1)
            }

            2 -> dialog.dayIndex = position
        }
    }
}

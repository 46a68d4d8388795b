/*
 * Handles the date dialog's buttons. Index 0 only dismisses. Index 1 also dismisses and, if a
 * listener is set, converts the three selected wheel labels into numbers and reports them.
 */
package app.authentic.picker

import android.view.View

internal class DatePickerClickListener(
    private val index: Int,
    private val dialog: DatePickerDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> dialog.dismiss()
            1 -> {
                dialog.dismiss()
                val listener = dialog.listener ?: return
                // The last character of each label, its unit suffix, is cut off before parsing, so
                // the month label "3月" gives 3. If the remaining text is not a number, toInt
                // throws NumberFormatException.
                val year = dialog.years[dialog.yearIndex].run { substring(0, length - 1).toInt() }
                val month = dialog.months[dialog.monthIndex].run { substring(0, length - 1).toInt() }
                val day = dialog.days[dialog.dayIndex].run { substring(0, length - 1).toInt() }
                listener.onDateSelected(year, month, day)
            }
        }
    }
}

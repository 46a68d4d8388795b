/*
 * Opens a single-choice dialog of recent entrance years when the entrance-year entry is tapped. It
 * passes itself to SchoolYearPickerCallback so the callback can reach the activity.
 */
package com.alsarex.brand.garromex.mine.profile

import android.view.View
import app.authentic.picker.SingleSelectDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.utils.ActivityUtils

/**
 * 点击入学年份
 */
class SchoolClickListener(val activity: EditSchoolActivity) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // 弹出所有年份列表
        val items: MutableList<String> = mutableListOf()
        var limitYears = ActivityUtils.getCurrentYear().toInt()
        // Inclusive range of eleven years ending at the current year: year Y lists Y-10 through Y
        // in ascending order.
        for (i in (limitYears - 10)..limitYears) {
            items.add(i.toString())
        }
        SingleSelectDialog(activity, items).apply {
            listener = SchoolYearPickerCallback(this@SchoolClickListener)
        }.show()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

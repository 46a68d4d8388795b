/*
 * Saves an entrance year picked in the dialog by sending it as join_school_time through the
 * activity's saveSchoolInfo, and updates the field and view only when that save succeeds.
 */
package com.alsarex.brand.garromex.mine.profile

import app.network.RequestParams
import app.authentic.picker.SingleSelectDialog

class SchoolYearPickerCallback(
    private val clickListener: SchoolClickListener
) : SingleSelectDialog.SingleSelectListener {
    override fun onValueSelected(pickedItem: String?) {
        // A null pick does nothing, so no request is sent.
        pickedItem?.let {
            // handle values selected
            val activity = clickListener.activity
            // 1. 更新界面
            val onConfirm: () -> Unit = {
                activity.entranceYears=it
                activity.updateEntranceYearsView(activity.entranceYears)
            }
            // 2. 请求接口
            val userParam = RequestParams()
            userParam.params.put("join_school_time", it)
            // 3. 进行保存操作
            activity.saveSchoolInfo(userParam,onConfirm)
        }
    }
}

/*
 * Handles a date chosen in the picker: it builds an unpadded "year-month-day" string and finds a
 * sign name from a table of per-month cutoff days. It records an analytics click event, then sends
 * only the birthday through EditProfileActivity.saveUserInfo. The local user and the birthday row
 * change only in the callback, which runs after the server accepts the save.
 */
package com.alsarex.brand.garromex.mine.profile

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import app.utils.ActivityUtils
import app.authentic.picker.DatePickerDialog
import app.network.RequestParams
import ui.ActivityManager
import app.utils.sdk.AppHelpers
import org.json.JSONObject

/**
 * Listener class for birthday date select in edit profile
 */
class BirthdaySelectListener(val activity: EditProfileActivity):
    DatePickerDialog.DateSelectListener {
    override fun onDateSelected(year: Int, month: Int, day: Int) {
        val birthday = "$year-$month-$day"
        val names = arrayOf(
            "摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"
        )
        val arr = intArrayOf(
            20, 19,
            21, 20, 21, 22,
            23, 23, 23, 24,
            23, 22
        )
        // month is read as 1-based. A day before that month's cutoff keeps names[month - 1], and
        // any later day moves to names[month], so the 13th entry repeats the first for late
        // December. Example: month 3, day 25, cutoff arr[2] = 21 gives names[3].
        val constellation = if (day < arr[month - 1]) {
            names[month - 1]
        } else {
            names[month]
        }

        val request = RequestParams()
        request.params.put("birthday", birthday)
        // Shows the progress that saveUserInfo later closes with ActivityUtils.dismissLoading().
        ActivityUtils.showLoading(activity)
        val eventJson: JSONObject = JSONObject()
        eventJson.put("business", "个人中心")
        eventJson.put("\$url", "个人中心/编辑资料页/")
        eventJson.put("model_name", "生日修改浮层")  // 当前气泡和点击位置的文案
        eventJson.put("button_name", "保存")  // 当前气泡和点击位置的文案
        eventJson.put("upperLevel_url", ActivityManager.getInstance().upperActivity)
        SensorsDataAPI.sharedInstance().track("ListModelClick", eventJson)
        activity.saveUserInfo(request) {
            activity.user?.birthday = birthday
            activity.setBirthday(birthday, constellation)
        }
    }
}

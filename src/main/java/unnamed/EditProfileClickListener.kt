/*
 * Handles every tap on the profile edit screen, with mode choosing the action: close, share, or
 * open one editor for a single field. Each editor is started for a result with a request code read
 * from the activity, and its extras are prefilled from the activity's current user. A null user or
 * a null field becomes a default, so no extra is ever null. The birthday mode instead shows a
 * year/month/day picker whose answer goes to a BirthdaySelectListener bound to the activity.
 */
package unnamed

import app.utils.ActivityUtils

import android.text.TextUtils
import android.view.View
import app.authentic.picker.DatePickerDialog
import util.ShareUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.mine.profile.BirthdaySelectListener
import com.alsarex.brand.garromex.mine.profile.EditGenderActivity
import com.alsarex.brand.garromex.mine.profile.EditLGBTQActivity
import com.alsarex.brand.garromex.mine.profile.EditNicknameActivity
import com.alsarex.brand.garromex.mine.profile.EditProfileActivity
import com.alsarex.brand.garromex.mine.profile.EditSchoolActivity
import com.alsarex.brand.garromex.mine.profile.EditSignatureActivity
import java.text.SimpleDateFormat

/**
 * host must be an EditProfileActivity in every mode. Modes outside 0..7 throw
 * NullPointerException.
 */
class EditProfileClickListener(@JvmField val mode: Int, @JvmField val host: Any?) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                var b = host as EditProfileActivity
                b.finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            1 -> {
                var b = host as EditProfileActivity
                ShareUtils.share(b)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            2 -> {
                var b = host as EditProfileActivity
                var n = b.user
                var userNickname = if (n != null) n.username else null
                if (userNickname == null) {
                    userNickname = ""
                }
                var n2 = b.nicknameRequestCode
                var intent = android.content.Intent(b, EditNicknameActivity::class.java)
                intent.putExtra("key_user_nickname", userNickname)
                b.startActivityForResult(intent, n2)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            3 -> {
                var b = host as EditProfileActivity
                var n = b.user
                var desc = if (n != null) n.desc else null
                if (desc == null) {
                    desc = ""
                }
                var n2 = b.signatureRequestCode
                var intent = android.content.Intent(b, EditSignatureActivity::class.java)
                intent.putExtra("key_user_signature", desc)
                b.startActivityForResult(intent, n2)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            4 -> {
                var b = host as EditProfileActivity
                var n = b.user
                var sex = if (n != null) n.sex else null
                var sexIsOne = if (sex != null) sex == "1" else null
                var n2 = (host as EditProfileActivity).genderRequestCode
                var intent = android.content.Intent(b, EditGenderActivity::class.java)
                // Maps the stored sex to the editor's code: "1" stays "1", any other non-null
                // value becomes "2", and a null user or null sex becomes "0".
                intent.putExtra("key_user_gender", if (sexIsOne == true) "1" else if (sexIsOne == false) "2" else "0")
                b.startActivityForResult(intent, n2)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            5 -> {
                var b = host as EditProfileActivity
                var n = EditProfileActivity.NO_REQUEST
                var birthdayDialog: DatePickerDialog
                var calendar: java.util.Calendar? = null
                var years = java.util.ArrayList<String>()
                var current = ActivityUtils.getCurrentYear()
                // The loop below fills years with 41 labels, from 40 years before the current year
                // up to it. Entry i is the year startYear + i.
                var startYear = java.lang.Integer.parseInt(current) - 40
                // One entry per year, from 40 years ago up to the current year.
                while (true) {
                    years.add("${startYear}年")
                    if (startYear == java.lang.Integer.parseInt(current)) break
                    startYear++
                }
                var n3 = b.user
                var birthday = if (n3 != null) n3.birthday else null
                // An empty or unparsable birthday leaves calendar null. The exception is
                // swallowed, so the picker then opens at its default position.
                if (!TextUtils.isEmpty(birthday)) {
                    var formatter = SimpleDateFormat("yyyy-MM-dd")
                    try {
                        calendar = java.util.Calendar.getInstance().also { it.time = formatter.parse(birthday) }
                    } catch (ignored: Exception) {
                    }
                }
                birthdayDialog = if (calendar == null) {
                    // With no birthday, the year index is 41 - 18 = 23, which is the current year
                    // minus 17; month and day start at index 0.
                    DatePickerDialog(b, years, years.size - 18, 0, 0)
                } else {
                    // Converts the birth year to an index in years: (41 - Y) + birthYear - 1,
                    // where Y is the current year. For a birth year of Y - 24 this is 16, and
                    // years[16] is (Y - 40) + 16 = Y - 24. Years older than Y - 40 clamp to 0.
                    // Calendar field 2 is the zero-based month. Field 5 is the day of the month,
                    // minus 1 to make it zero-based.
                    DatePickerDialog(b, years, maxOf(0, (years.size - java.lang.Integer.parseInt(ActivityUtils.getCurrentYear())).plus(calendar.get(1)) - 1), calendar.get(2), calendar.get(5) - 1)
                }
                // The listener is set before show, so the activity gets the chosen date.
                birthdayDialog.listener = BirthdaySelectListener(b)
                birthdayDialog.show()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            6 -> {
                var b = host as EditProfileActivity
                var n = b.user
                var specialty = if (n != null) n.specialty else null
                if (specialty == null) {
                    specialty = ""
                }
                var school = if (n != null) n.school_name else null
                if (school == null) {
                    school = ""
                }
                var time = if (n != null) n.join_school_time else null
                if (time == null) {
                    time = ""
                }
                var schoolId = if (n != null) n.school_id else null
                if (schoolId == null) {
                    // The school id defaults to "0" rather than the empty string used for the
                    // other school fields.
                    schoolId = "0"
                }
                var reqCode = b.schoolRequestCode
                var intent = android.content.Intent(b, EditSchoolActivity::class.java)
                with(intent) {
                    putExtra("key_user_major", specialty)
                    putExtra("key_user_entrance_years", time)
                    putExtra("key_user_school", school)
                    putExtra("key_user_school_id", schoolId)
                }
                b.startActivityForResult(intent, reqCode)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            7 -> {
                var b = host as EditProfileActivity
                var n = b.user
                var lgbtq = if (n != null) n.lgbtq else null
                // Only the exact string "1" counts as true; a null user or field passes false.
                // Unlike the other editors, this extra is a boolean.
                var isLgbtq = lgbtq == "1"
                var n2 = (host as EditProfileActivity).lgbtqRequestCode
                var intent = android.content.Intent(b, EditLGBTQActivity::class.java)
                intent.putExtra("key_user_lgbtq", isLgbtq)
                b.startActivityForResult(intent, n2)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> throw NullPointerException()
        }
    }
}

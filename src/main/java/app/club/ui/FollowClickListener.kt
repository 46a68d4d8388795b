/*
 * Handles taps on a user's follow button on the personal home screen. The screen's followStatus
 * picks the branch. If the user already follows (status 1), FollowDialog asks for confirmation
 * before status 0 is sent. Otherwise status 1 is sent at once and an analytics click event is
 * recorded with the name of the previous screen.
 */
package app.club.ui

import android.app.Activity
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.entity.UserHomeInfoBean
import com.alsarex.brand.garromex.league.PersonalHomeActivity
import com.alsarex.brand.garromex.login.LoginActivity
import app.report.FollowDialog
import app.utils.sdk.AppHelpers
import org.json.JSONObject
import ui.BaseDialog

/**
 * activity supplies followStatus and receives both sends; userInfo only provides the username
 * shown in the unfollow dialog.
 */
class FollowClickListener(val activity: PersonalHomeActivity, val userInfo:UserHomeInfoBean) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // Without a login the login screen is opened instead
        val loggedIn = if (AppHelpers.isSettingEnabled("UserStore.instance()")) {
            true
        } else {
            LoginActivity.start(activity)
            false
        }
        if (loggedIn) {
            // followStatus 1 is treated as already following, so the tap becomes an unfollow that
            // must be confirmed.
            if (activity.followStatus == 1) {
                val followDialog = FollowDialog(activity, userInfo.info.username)
                followDialog.clickListener = object : BaseDialog.OnClickCallback {
                    override fun onClick(v: View?) {
                        // The unfollow is sent only from this dialog callback, not when the dialog
                        // is shown.
                        PersonalHomeActivity.sendFollowStatus(activity, 0)
                    }

                }
                followDialog.show()
            } else {
                // Following needs no confirmation, so status 1 is sent before the analytics
                // properties are built.
                PersonalHomeActivity.sendFollowStatus(activity, 1)

                //关注

                val properties = JSONObject()
                properties.put("business", "社区")
                properties.put("\$url", "社区/用户个人主页/")
                val activityManager = AppHelpers.putTwoAndGetSession(properties, "model_name", "用户信息", "button_name", "关注")
                val stack = activityManager.activityStack
                // With fewer than two stacked activities there is no previous screen, so an empty
                // name is used. For example, a stack of size 1 gives "", and a stack of size 3
                // uses the entry stackElementFromEnd returns for -2.
                val upperActivityName = if (stack == null || stack.size <= 1) ""
                    else (AppHelpers.stackElementFromEnd(activityManager.activityStack, -2) as Activity).javaClass.simpleName
                AppHelpers.trackEvent(upperActivityName, "ActivityManager.getInstance().upperActivity", properties, "upperLevel_url", upperActivityName, "ListModelClick", properties)
            }
        }
        // Runs on every tap, including the logged-out path, so the click is reported even when
        // only the login screen opens.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

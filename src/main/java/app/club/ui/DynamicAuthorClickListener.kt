/*
 * Opens the author's personal home page when the author area of a dynamic is tapped, unless the
 * author is the logged-in user, and records the click with Sensors analytics on every path.
 */
package app.club.ui

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.league.DynamicDetailActivity
import com.alsarex.brand.garromex.league.PersonalHomeActivity
import app.user.UserStore

class DynamicAuthorClickListener(private val activity: DynamicDetailActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Before the detail data has loaded there is nothing to open, so the click is only
        // tracked.
        if (activity.dynamicData == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        if (UserStore.instance().getUserId() != activity.dynamicBean.userid) {
            PersonalHomeActivity.launch(activity, activity.dynamicBean.userid)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

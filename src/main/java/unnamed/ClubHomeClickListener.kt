/*
 * Routes clicks on a club home screen by mode. Modes 0 and 1 do the same thing: open the brand
 * home of the club's sponsor and record a logo click with the club info. Mode 2 asks the activity
 * to move to join status 1 and records a join click. Each branch ends by reporting the click to
 * the auto-track helper.
 */
package unnamed

import android.view.View
import app.tracking.ClubTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.entity.ClubDetail
import com.alsarex.brand.garromex.find.shuadapai.SdpBrandHomeActivity
import com.alsarex.brand.garromex.league.ClubHomeActivity

/**
 * clubDetail is typed Any?, but every mode casts it to ClubDetail, so a null or any other type
 * fails at the cast.
 */
class ClubHomeClickListener(@JvmField val mode: Int, @JvmField val host: Any?, @JvmField val clubDetail: Any?) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                var b = host as ClubHomeActivity
                var sponsorId = (clubDetail as ClubDetail).info.sponsor_id
                SdpBrandHomeActivity.start(b, sponsorId)
                var tracker = ClubTracker
                var info = (clubDetail as ClubDetail).info
                tracker.trackClubLogoClick(info)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            1 -> {
                var b = host as ClubHomeActivity
                var sponsorId2 = (clubDetail as ClubDetail).info.sponsor_id
                SdpBrandHomeActivity.start(b, sponsorId2)
                var tracker2 = ClubTracker
                var info2 = (clubDetail as ClubDetail).info
                tracker2.trackClubLogoClick(info2)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            2 -> {
                var b = host as ClubHomeActivity
                var status = b.joinStatus
                // When the status is already 1, no request or join tracking happens; later taps
                // only report the click.
                if (status != 1) {
                    ClubHomeActivity.requestJoinStatus(b, 1)
                    var tracker = ClubTracker
                    var clubDetail = clubDetail as ClubDetail
                    tracker.trackClubDetailClick("加入", clubDetail.info)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> throw NullPointerException()
        }
    }
}

/*
 * Handles a tap on a member's avatar or nickname by opening that member's personal home page,
 * unless the member is the signed-in user. The click is reported to the Sensors Data auto-track
 * helper in either case.
 */
package app.club.listener

import android.view.View
import app.user.UserStore
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.alsarex.brand.garromex.league.PersonalHomeActivity

class ClubMemberClickListener(private val type: Int, private val position: Int, private val adapter: ClubMemberAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        when(type) {
            TYPE_AVATAR, TYPE_NICK_NAME -> {
                if (UserStore.instance().userId != adapter.mList[position].userid) {
                    PersonalHomeActivity.launch(adapter.mContext, adapter.mList[position].userid)
                }
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    companion object {
        const val TYPE_AVATAR = 0
        const val TYPE_NICK_NAME = 1
    }
}

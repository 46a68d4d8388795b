/*
 * Handles a tap on a club row's join button. When the row is not yet joined, it builds signed
 * parameters holding the club id and status 1, sends the joinClub request through CommunityApi,
 * and gives the reply to ClubListJoinCallback for the same adapter position. The subscription is
 * bound to the ClubActivity lifecycle, so adapter.context6 must be a ClubActivity.
 */
package app.club.listener

import android.view.View
import app.api.CommunityApi
import app.network.RequestParams
import app.rx.IoThreadPool
import app.utils.sdk.AppHelpers
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.league.ClubActivity
import java.util.concurrent.ExecutorService

class ClubJoinClickListener(private val adapter: ClubListAdapter,
                            private val position: Int
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // Rows with isjoin equal to 1 send nothing, but the click is still tracked at the end.
        if (adapter.items[position].isjoin != 1) {
            val params = RequestParams()
            params.params.put(
                "societiesid",
                adapter.items[position].id
            )
            params.params.put(
                "status",
                1
            )
            val observable = (AppHelpers.putAndResolve(
                params.params,
                "pid",
                0,
                CommunityApi::class.java
            ) as CommunityApi)
                .joinClub(params.buildSignedParams())
            val executor: ExecutorService = IoThreadPool.executor
            // The cast fails at tap time if the adapter was created outside ClubActivity.
            AppHelpers.applyTransformer(observable)
                .compose((adapter.context6 as ClubActivity).bindLifecycle())
                .subscribe(ClubListJoinCallback(adapter, position))
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

/*
 * Sends a join-club request when a row of a PersonalClubAdapter is tapped, and passes the reply to
 * a JoinCallback for the same position. The request goes out only while the row's isjoin is not 1,
 * so tapping an already-joined club sends nothing. The subscription is composed with
 * PersonalHomeActivity's bindLifecycle transformer, so mContext must be that activity.
 */
package app.club.listener

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.league.PersonalHomeActivity
import app.api.CommunityApi
import app.network.RequestParams
import app.utils.sdk.AppHelpers.applyTransformer
import app.utils.sdk.AppHelpers.putAndResolve
import io.reactivex.Observable

class JoinClickListener(val adapter: PersonalClubAdapter, val position: Int) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        if (adapter.items[position].isjoin != 1) {
            val params = RequestParams()
            params.paramMap.put("societiesid", adapter.items[position].societiesid)
            // The status sent from this listener is always 1.
            params.paramMap.put("status", 1)
            val observable: Observable<BaseResponse<Any>> =
                    (putAndResolve(params.paramMap, "pid", 0, CommunityApi::class.java) as CommunityApi).joinClub(params.build())
            applyTransformer(observable)
                    .compose((adapter.mContext as PersonalHomeActivity).bindLifecycle<BaseResponse<Any>>())
                    .subscribe(JoinCallback(adapter, position))
        }
        // Analytics tracking runs on every click, whether or not a request was sent.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

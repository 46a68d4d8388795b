/*
 * Sends a join request for the club at position if the user has not yet joined (isjoin is not 1),
 * then records a ListModelClick event with the club's id, title and position. The request's result
 * goes to ClubJoinCallback with the same adapter and position. The tracking event is sent right
 * after subscribing, without waiting for that result.
 */
package app.club.listener

import android.app.Activity
import android.view.View
import app.api.CommunityApi
import app.network.RequestParams
import app.utils.sdk.AppHelpers
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import ui.ActivityManager
import java.util.Stack

class JoinSocietyClickListener(private val adapter: ClubAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // An already-joined club gets only the auto-track call below; no request and no list-click
        // event are sent for it.
        if (adapter.mList[position].isjoin != 1) {
            RequestParams().apply {
                params.put("societiesid", adapter.mList[position].id)
                params.put("status", 1)
            }.let {
                val observable = (AppHelpers.putAndResolve(it.params, "pid", 0, CommunityApi::class.java) as CommunityApi)
                    .joinClub(it.buildSignedParams())
                AppHelpers.applyTransformer(observable)
                    .subscribe(ClubJoinCallback(adapter, position))
            }
            val bean = adapter.mList[position]
            val position = position
            val myChannelJson = AppHelpers.newJsonQuad("business", "社区", "\$url", "社区/广场")
            myChannelJson.put("model_name", "社团列表")
            myChannelJson.put("button_name","加入")
            myChannelJson.put(
                "club_id",
                bean.id
            )
            myChannelJson.put("club_name", bean.title)
            myChannelJson.put("position", position)
            var aM = ActivityManager.getInstance()
            var list: Stack<Activity>? = aM.activityStack
            var name = ""
            // The caller page name is looked up only when the activity stack holds more than one
            // entry.
            if (list != null && list.size > 1) {
                name = AppHelpers.stackElementFromEnd(
                    aM.activityStack,
                    -2
                ).javaClass.simpleName
            }
            AppHelpers.trackEvent(name, "ActivityManager.getInstance().upperActivity", myChannelJson,  "upperLevel_url", name,"ListModelClick", myChannelJson)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

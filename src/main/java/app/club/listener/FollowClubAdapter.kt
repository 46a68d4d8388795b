/*
 * Adapter for the grid of followed clubs. Each cell shows the club's header image, faded in
 * through Glide, and its title. A tap opens ClubHomeActivity for that club and reports a
 * ListModelClick event. The event JSON carries modelName, the club id, name and position, plus the
 * simple class name of the activity below the current one. getItemCount caps the cells at four,
 * however long the item list is.
 */
package app.club.listener

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import adapter.ViewHolder
import app.utils.sdk.AppHelpers
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.entity.SocietiesListBean
import com.alsarex.brand.garromex.league.ClubHomeActivity
import com.alsarex.cn.brand_union.R
import ui.ActivityManager
import ui.BaseRecyclerAdapter

class FollowClubAdapter(val context7:Context,
                        val modelName: String):BaseRecyclerAdapter<SocietiesListBean>(context7) {
    override fun bindItem(holder: ViewHolder, position: Int) {
        val ivIconClub = holder.itemView.findViewById<ImageView>(R.id.iv_icon_club)
        val tvClubName = holder.itemView.findViewById<TextView>(R.id.tv_club_name)
        Glide.with(context7).load(items[position].header).transition(
            GenericTransitionOptions.with(
                R.anim.image_fade_in
            )
        ).into(ivIconClub)
        tvClubName.text = items[position].title
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                // items[position] is read at tap time, using the position captured when this cell
                // was bound.
                ClubHomeActivity.start(
                    context7,
                    items[position].id
                )
                val bean = items[position]
                // The event payload starts from four fixed values, and the per-click fields are
                // then added on top.
                val json = AppHelpers.newJsonQuad("business",
                    "社区",
                    "\$url",
                    "社区/关注"
                )
                json.put("model_name", modelName)
                json.put("club_id", bean.id)
                json.put("club_name", bean.title)
                json.put("position", position)
                // the page below the current one on the activity stack
                val activityManager = ActivityManager.getInstance()
                val activityStack = activityManager.activityStack
                // With a null stack, or one holding at most one activity, there is no lower page.
                // An empty name is sent instead of calling stackElementFromEnd.
                val activityTitle = if (activityStack == null || activityStack.size <= 1) {
                    ""
                } else {
                    (AppHelpers.stackElementFromEnd(activityManager.activityStack, -2) as Activity).javaClass.simpleName
                }
                // The same activityTitle and json each appear in two argument positions of
                // trackEvent.
                AppHelpers.trackEvent(
                    activityTitle,
                    "ActivityManager.getInstance().upperActivity",
                    json,
                    "upperLevel_url",
                    activityTitle,
                    "ListModelClick",
                    json
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_follow_club
    }

    override fun getItemCount(): Int {
        // For example, 7 items give 4 cells and 3 items give 3. Items past the fourth are never
        // bound.
        return if (items.size <= 4) {
            items.size
        } else {
            4
        }
    }
}

/*
 * Shows one row per club: header image, title, description, member count and a join button whose
 * look follows isjoin. A full bind wires two clicks. The join button gets a ClubJoinClickListener
 * holding this adapter and the row position. The whole row opens ClubHomeActivity for the club.
 * When a join request succeeds, ClubListJoinCallback changes isjoin and calls notifyItemChanged
 * with the "join" payload. That payload reaches onBindViewHolder, which restyles only the button
 * from the new isjoin and leaves the image and texts alone.
 */
package app.club.listener

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import adapter.ViewHolder
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.entity.SocietiesListBean
import com.alsarex.brand.garromex.league.ClubHomeActivity
import com.alsarex.cn.brand_union.R
import ui.BaseRecyclerAdapter

/**
 * Club list whose join button can be refreshed alone through the "join" payload; context6 must be
 * a ClubActivity for joining to work.
 */
class ClubListAdapter(val context6:Context) : BaseRecyclerAdapter<SocietiesListBean>(context6) {

    override fun bindItem(holder: ViewHolder, position: Int) {
        // Views are looked up from holder.itemView on every bind; nothing is cached in the holder.
        val ivFace = holder.itemView.findViewById<ImageView>(R.id.iv_face)
        val tvClubName = holder.itemView.findViewById<TextView>(R.id.tv_club_name)
        val tvClubContent = holder.itemView.findViewById<TextView>(R.id.tv_club_content)
        val tvSchoolName = holder.itemView.findViewById<TextView>(R.id.tv_school_name)
        // Glide loads the header URL into the icon and fades it in using R.anim.image_fade_in.
        Glide.with(context6).load(items[position].header).transition(
            GenericTransitionOptions.with(
                R.anim.image_fade_in
            )
        ).into(ivFace)
        tvClubName.text = items[position].title
        tvClubContent.text = items[position].desc
        // The school text view actually shows the member count, e.g. 12 gives "12人已加入".
        tvSchoolName.text = items[position].totalusers.toString() + "人已加入"
        val tvJoin = holder.itemView.findViewById<TextView>(R.id.tv_join)
        // Any isjoin other than 1, including 0 or an unknown value, shows the join style.
        if (items[position].isjoin == 1) {
            tvJoin.text = "已加入"
            // Joined rows get black2 text on the joined shape, unjoined rows get white text on the
            // join shape.
            tvJoin.setTextColor(context6.resources.getColor(R.color.black2))
            tvJoin.setBackgroundResource(R.drawable.shape_club_joined)
        } else {
            tvJoin.text = "加入"
            tvJoin.setTextColor(context6.resources.getColor(R.color.white))
            tvJoin.setBackgroundResource(R.drawable.shape_club_join)
        }
        // A new listener per bind keeps the captured position current after rows move.
        tvJoin.setOnClickListener(ClubJoinClickListener(this, position))
        // The row listener is also replaced on each bind.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                // items[position] is read at click time, so the club opened is whichever item is
                // at that index when the row is tapped.
                ClubHomeActivity.start(context6, items[position].id)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }

    /**
     * One layout is used for every row, whatever the view type.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_club
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Full binds go through bindItem, so the plain two-argument bind path ends up here with an
        // empty payload list.
        val h1 = holder as ViewHolder
        // Without payloads this is a full bind; with payloads only the first one is checked.
        if (payloads.isEmpty()) {
            bindItem(h1, position)
        } else {
            // a "join" payload only refreshes the join button
            if ("join" == payloads[0] as String) {
                // Only the button is looked up. The image and texts keep what the last full bind
                // set.
                val tvJoin = h1.itemView.findViewById<TextView>(R.id.tv_join)
                // Must stay in step with the button styling in bindItem.
                if (items[position].isjoin == 1) {
                    tvJoin.text = "已加入"
                    tvJoin.setTextColor(context6.resources.getColor(R.color.black2))
                    tvJoin.setBackgroundResource(R.drawable.shape_club_joined)
                } else {
                    tvJoin.text = "加入"
                    tvJoin.setTextColor(context6.resources.getColor(R.color.white))
                    tvJoin.setBackgroundResource(R.drawable.shape_club_join)
                }
            }
        }
    }
}

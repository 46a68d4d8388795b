/*
 * Shows a list that mixes section title rows with club rows, built from
 * UserHomeClubBean.UserClubBean items. getItemViewType turns isTitle into one of the two view-type
 * numbers, getLayoutId turns that number into a layout, and bindItem fills either the title text
 * or the club views. Club rows get a JoinClickListener on the join button and a row click that
 * opens ClubHomeActivity. A notifyItemChanged call with the "join" payload comes back through
 * onBindViewHolder and restyles only the button. Item clicks from the base adapter are passed on
 * only for club rows.
 */
package app.club.listener

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.entity.UserHomeClubBean
import com.alsarex.brand.garromex.league.ClubHomeActivity
import com.alsarex.cn.brand_union.R
import adapter.ViewHolder
import ui.BaseRecyclerAdapter

/**
 * Mixed list of section titles and clubs. bean.isTitle picks the row type, and through it the
 * layout and which views get bound.
 */
class PersonalClubAdapter(context: Context?) : BaseRecyclerAdapter<UserHomeClubBean.UserClubBean>(context) {

    /**
     * These numbers are shared by getItemViewType, getLayoutId and onItemClick. They are vars, so
     * changing one after rows exist changes how those rows are typed and laid out.
     */
    var viewTypeTitle = 1
    var viewTypeItem = 2

    override fun bindItem(holder: ViewHolder, position: Int) {
        // isTitle decides which views are bound and must agree with the type getItemViewType gave,
        // so the layout has the views looked up here.
        val bean = items[position]
        if (bean.isTitle) {
            val titleView = holder.findView<TextView>(R.id.tv_section_title)
            // If the title layout has no tv_section_title, the row is left as it is.
            titleView?.let {
                it.text = bean.titleName
            }
        } else if (!bean.isTitle) {
            val iconImageView = holder.findView<ImageView>(R.id.iv_icon_club)
            val tvClubName = holder.findView<TextView>(R.id.tv_club_name)
            val tvFollowCount = holder.findView<TextView>(R.id.tv_follow_count)

            // No transition is set, so the icon appears without the fade used in the club list.
            Glide.with(mContext).load(bean?.header).into(iconImageView)
            tvClubName.text = bean?.title
            // For example, totalusers 5 gives "5人关注了该社团".
            tvFollowCount.text = "${bean?.totalusers}人关注了该社团";

            val tvJoin = holder.findView<TextView>(R.id.tv_join)
            // This styling block matches the one in onBindViewHolder. Changing one without the
            // other makes full and partial refreshes draw the button differently.
            if (items[position].isjoin == 1) {
                tvJoin.text = "已加入"
                tvJoin.setTextColor(mContext.resources.getColor(R.color.black2))
                tvJoin.setBackgroundResource(R.drawable.shape_club_joined)
            } else {
                tvJoin.text = "加入"
                tvJoin.setTextColor(mContext.resources.getColor(R.color.white))
                tvJoin.setBackgroundResource(R.drawable.shape_club_join)
            }
            // A fresh listener is set on each full bind, so the position it holds follows the
            // latest bind.
            tvJoin.setOnClickListener(JoinClickListener(this, position))
            // The row click uses bean.societiesid, the bean captured at bind time, not
            // items[position] read at click time.
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(v: View) {
                    ClubHomeActivity.start(this@PersonalClubAdapter.mContext, bean.societiesid)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
        }
    }

    /**
     * Title rows never reach the outer item listener. Only club rows are passed on.
     */
    override fun onItemClick(position: Int, item: UserHomeClubBean.UserClubBean?) {
        // The cast only changes the declared type; a null item is passed on as null.
        val userClubBean = item as UserHomeClubBean.UserClubBean?
        if (getItemViewType(position) != viewTypeTitle) {
            listener?.onItemClick(position, userClubBean)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A payload list that is not empty skips bindItem entirely, so texts and the image keep
        // their earlier values.
        val holder1 = holder as ViewHolder
        // An empty payload list means a full rebind. A non-empty one comes from
        // notifyItemChanged(position, "join").
        if (payloads.isEmpty()) {
            bindItem(holder1, position)
        } else {
            // Partial refresh: only the join button is redrawn
            val s = payloads[0] as String
            if ("join" == s) {
                val tvJoin = holder1.findView<TextView>(R.id.tv_join)
                if (items[position].isjoin == 1) {
                    tvJoin.text = "已加入"
                    tvJoin.setTextColor(mContext.resources.getColor(R.color.black2))
                    tvJoin.setBackgroundResource(R.drawable.shape_club_joined)
                } else {
                    tvJoin.text = "加入"
                    tvJoin.setTextColor(mContext.resources.getColor(R.color.white))
                    tvJoin.setBackgroundResource(R.drawable.shape_club_join)
                }
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        // Any type other than viewTypeTitle, including viewTypeItem, gets the club layout.
        return if (viewType == viewTypeTitle) {
            R.layout.item_post_select_tbl_title
        } else {
            R.layout.item_personal_club
        }
    }

    /**
     * Type 1 is a title and 2 is a club. getLayoutId picks the title layout only for 1 and uses
     * the club layout for any other value.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].isTitle) {
            viewTypeTitle
        } else {
            viewTypeItem
        }
    }
}

/*
 * Shows a club's member list in which some entries act as section headers, chosen by each item's
 * isTitle flag. getItemViewType maps every item to titleType or memberType, getLayoutId turns that
 * code into a layout, and bindItem fills either the header text or the member's avatar, level
 * icon, sex icon and nickname. Taps on the avatar or nickname go to ClubMemberClickListener, which
 * reads this adapter's mList by the bound position. Whole-row taps reach the listener only for
 * member rows.
 */
package app.club.listener

import androidx.appcompat.content.res.AppCompatResources

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.alsarex.brand.garromex.entity.ClubMemberBean
import com.alsarex.cn.brand_union.R
import adapter.ViewHolder
import ui.BaseRecyclerAdapter

class ClubMemberAdapter(context: Context?) : BaseRecyclerAdapter<ClubMemberBean.UserInfoBean>(context) {

    /**
     * The two codes must differ, because getLayoutId and onItemClick tell headers from members
     * only by comparing with titleType.
     */
    var titleType = 1
    var memberType = 2

    override fun getLayoutId(viewType: Int): Int {
        return if (viewType == titleType) {
            R.layout.item_post_select_tbl_title
        } else {
            R.layout.item_club_member
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (mList[position].isTitle) {
            titleType
        } else {
            memberType
        }
    }

    override fun bindItem(holder: ViewHolder, position: Int) {
        val titleView = holder.getView<TextView>(R.id.tv_section_title)
        val ivAvatar = holder.getView<ImageView>(R.id.iv_face)
        val tvNickName = holder.getView<TextView>(R.id.tv_nick_name)
        val ivSex = holder.getView<ImageView>(R.id.iv_sex)
        val ivLevel = holder.getView<ImageView>(R.id.iv_level)

        var item = mList[position]
        if (item.isTitle) {
            titleView?.text = item.titleName
        } else {
            // Glide loads both images asynchronously into the views found above. ivAvatar,
            // tvNickName and the click targets are used without null checks, so the member layout
            // must contain iv_face, iv_level and tv_nick_name.
            Glide.with(mContext).load(item.header).into(ivAvatar)
            Glide.with(mContext).load(item.level_icon).into(ivLevel)
            // A sex of "1" or "2" sets the matching icon and shows it, "0" hides the view, and any
            // other value leaves ivSex untouched.
            when (item.sex) {
                "0" -> ivSex?.visibility = View.INVISIBLE
                "1" -> {
                    val drawable = AppCompatResources.getDrawable(mContext, R.mipmap.icon_male)
                    ivSex?.setImageDrawable(drawable)
                    ivSex?.visibility = View.VISIBLE
                }
                "2" -> {
                    val drawable = AppCompatResources.getDrawable(mContext, R.mipmap.icon_famale)
                    ivSex?.setImageDrawable(drawable)
                    ivSex?.visibility = View.VISIBLE
                }
                else -> {}
            }
            tvNickName.text = item.username
            ivAvatar.setOnClickListener(ClubMemberClickListener(ClubMemberClickListener.TYPE_AVATAR, position, this))
            tvNickName.setOnClickListener(ClubMemberClickListener(ClubMemberClickListener.TYPE_NICK_NAME, position, this))
        }
    }

    override fun onItemClick(position: Int, item: ClubMemberBean.UserInfoBean) {
        // Header rows are dropped here, so the listener never receives a title item.
        if (getItemViewType(position) != titleType) {
            listener?.onItemClick(position, item)
        }
    }
}

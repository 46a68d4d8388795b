/*
 * Shows each club in a RecyclerView row with its header image, title, description, member count
 * and a join button whose text, color and background follow isjoin. A full bind fills every view.
 * A partial bind that carries the "join" payload restyles only the join button. ClubJoinCallback
 * drives that partial path: after it flips isjoin in the shared items list it calls
 * notifyItemChanged with "join", and that call reaches onBindViewHolder below.
 */
package app.club.listener

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import adapter.ViewHolder
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.alsarex.brand.garromex.entity.SocietiesListBean
import com.alsarex.brand.garromex.league.ClubHomeActivity
import com.alsarex.cn.brand_union.R
import ui.BaseRecyclerAdapter

/**
 * adapterContext is kept as a property so that Glide, resources, click handlers and
 * ClubJoinCallback's toasts can all use it.
 */
class ClubAdapter (val adapterContext: Context) : BaseRecyclerAdapter<SocietiesListBean>(adapterContext) {
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_square_club
    }

    override fun bindItem(holder: ViewHolder, position: Int) {
        val ivClub = holder.findView<ImageView>(R.id.iv_face)
        val tvClubName = holder.findView<TextView>(R.id.tv_club_name)
        val tvClubContent = holder.findView<TextView>(R.id.tv_club_content)
        val tvSchoolName = holder.findView<TextView>(R.id.tv_school_name)
        // Every access goes through items!!, so binding requires the base adapter's list to be
        // non-null.
        Glide.with(adapterContext).load(items!![position].header)
            .transition(GenericTransitionOptions.with(R.anim.image_fade_in))
            .into(ivClub)
        tvClubName.text = items!![position].title
        tvClubContent.text = items!![position].desc
        // The label is totalusers followed by "人已加入", so a count of 25 gives "25人已加入".
        tvSchoolName.text = items!![position].totalusers.toString() + "人已加入"
        val tvJoin = holder.findView<TextView>(R.id.tv_join)
        // An isjoin of 1 means joined. Any other value, such as 0, gets the unjoined "加入" look.
        if (items!![position].isjoin == 1){
            tvJoin.text = "已加入"
            tvJoin.setTextColor(adapterContext.resources.getColor(R.color.black2))
            tvJoin.setBackgroundResource(R.drawable.shape_club_joined)
        }else{
            tvJoin.text = "加入"
            tvJoin.setTextColor(adapterContext.resources.getColor(R.color.white))
            tvJoin.setBackgroundResource(R.drawable.shape_club_join)
        }

        // The listener receives this adapter and the position captured at bind time.
        tvJoin.setOnClickListener( JoinSocietyClickListener(this, position))

        // A tap anywhere else on the row opens ClubHomeActivity for this club's id.
        holder.itemView.setOnClickListener {
            ClubHomeActivity.start(adapterContext, items!![position].id)
        }
    }

    //局部刷新重新处理 join 按钮的显示
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        val itemHolder = holder as ViewHolder
        // With no payloads RecyclerView wants a full rebind, so the work goes to bindItem.
        if (payloads.isEmpty()) {
            bindItem(itemHolder, position)
        } else {
            // Only the first payload is read, and it must be a String or the cast throws. A
            // payload other than "join" leaves the row as it was.
            val payload = payloads[0] as String
            if ("join" == payload) {
                val tvJoin = itemHolder.findView<TextView>(R.id.tv_join)
                if (items!![position].isjoin == 1){
                    tvJoin.text = "已加入"
                    tvJoin.setTextColor(adapterContext.resources.getColor(R.color.black2))
                    tvJoin.setBackgroundResource(R.drawable.shape_club_joined)
                }else{
                    tvJoin.text = "加入"
                    tvJoin.setTextColor(adapterContext.resources.getColor(R.color.white))
                    tvJoin.setBackgroundResource(R.drawable.shape_club_join)
                }
            }
        }
    }

}

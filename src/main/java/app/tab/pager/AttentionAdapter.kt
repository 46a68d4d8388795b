/*
 * Binds each AttentionBean into an item_mine_attention row through BaseQuickAdapter: avatar,
 * gender icon, level icon, name, signature and follow state. Each optional view gets its
 * visibility set on every bind. Both follow labels are registered as child click targets, so taps
 * on them reach the adapter's child-click listener rather than the row click.
 */
package app.tab.pager

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.image.ImageLoader
import com.alsarex.brand.garromex.entity.AttentionBean
import com.alsarex.cn.brand_union.R

class AttentionAdapter(list: MutableList<AttentionBean>) :
        BaseQuickAdapter<AttentionBean, BaseViewHolder>(R.layout.item_mine_attention, list) {

    override fun convert(holder: BaseViewHolder, item: AttentionBean?) {
        // A null item leaves the row showing whatever was bound before.
        item?.let { item ->
            ImageLoader.getInstance().loadImageUrl(mContext,R.drawable.avator_default_male,
                    holder.getView<ImageView>(R.id.iv_user_avatar),item.header)
            // "1" shows the male icon and "2" the female. Any other value hides the gender view.
            // Each branch sets visibility because rows are reused.
            when (item.sex) {
                "1" -> {
                    holder.setVisible(R.id.v_gender, true)
                    holder.setImageResource(R.id.v_gender, R.drawable.icon_male)
                }
                "2" -> {
                    holder.setVisible(R.id.v_gender, true)
                    holder.setImageResource(R.id.v_gender, R.drawable.icon_female)
                }
                else -> {
                    holder.setVisible(R.id.v_gender, false)
                }
            }
            // An empty level_icon hides the view. Otherwise icon_level_1 is the placeholder while
            // the URL loads.
            if (item.level_icon.isEmpty()) {
                holder.setVisible(R.id.v_level, false)
            } else {
                holder.setVisible(R.id.v_level, true)
                ImageLoader.getInstance().loadImageAuto(mContext, R.drawable.icon_level_1,
                        holder.getView<ImageView>(R.id.v_level),item.level_icon)

            }
            holder.setText(R.id.tv_user_name, item.username)
            holder.setText(R.id.tv_user_signature, item.desc)
            // Only the exact string "1" shows the has-attention label. Every other value shows the
            // attention button instead, so exactly one of the two is visible.
            when (item.is_attention) {
                "1" -> {
                    holder.setVisible(R.id.tv_has_attention, true)
                    holder.setVisible(R.id.tv_attention, false)
                }
                else -> {
                    holder.setVisible(R.id.tv_has_attention, false)
                    holder.setVisible(R.id.tv_attention, true)
                }
            }
            // Registered on every bind whichever label is visible.
            holder.addOnClickListener(R.id.tv_has_attention)
            holder.addOnClickListener(R.id.tv_attention)
        }

    }
}

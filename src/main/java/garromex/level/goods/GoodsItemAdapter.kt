/*
 * Binds level prize goods into list rows and reports item clicks. bindItem loads each item's
 * picture and title, then dims the row unless the item belongs to this adapter's level.
 * onItemClick sends a tracking event with the name of the activity below the current one, then
 * passes the click to listener.
 */
package garromex.level.goods

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.utils.sdk.AppHelpers
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.alsarex.brand.garromex.entity.LevelGoodsBean
import com.alsarex.cn.brand_union.R
import adapter.ViewHolder
import ui.BaseRecyclerAdapter

open class GoodsItemAdapter constructor(context: Context): BaseRecyclerAdapter<Any>(context) {
    /**
     * Starts as "1", and rows are compared against it on every bind, so it should be set before
     * items are bound.
     */
    var level="1"

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_level_goods
    }

    override fun bindItem(holder: ViewHolder?, position: Int) {
        // holder must not be null, and the row layout must contain these three views.
        val ivIcon = holder!!.findView<ImageView>(R.id.iv_goods)
        val ivDusted=holder.findView<ImageView>(R.id.iv_dusted)
        val tvName=holder.findView<TextView>(R.id.tv_name)
        // items must hold only LevelGoodsBean objects, or this cast fails.
        val item = items[position] as LevelGoodsBean
        Glide.with(context).load(item.pics)
            .transition(GenericTransitionOptions.with(R.anim.image_fade_in))
            .into(ivIcon)
        tvName.text=item.title
        // A matching level hides the overlay and uses black1, while any other value shows it and
        // uses black2. Both branches set both properties, so a reused holder keeps nothing from
        // its previous item.
        if (item.level.equals(level)){
            ivDusted.visibility=View.GONE
            tvName.setTextColor(ContextCompat.getColor(context,R.color.black1))
        }else{
            ivDusted.visibility=View.VISIBLE
            tvName.setTextColor(ContextCompat.getColor(context,R.color.black2))
        }

    }

    override fun onItemClick(position: Int, `object`: Any?) {
        // The nullable cast lets a null object through, and that null is forwarded to listener.
        val item = `object` as LevelGoodsBean?
        val jsonObject = AppHelpers.newJsonQuad("business","白拿","\$url","白拿/等级福利页/")
        val manager=AppHelpers.putTwoAndGetSession(jsonObject,"model_name","专属奖品","button_name","商品卡片")
        // Simple name of the activity below the current one, or empty if there is none
        val stack = manager.activityStack
        // With a null stack or one holding a single activity, the name is empty. From two
        // activities on, it is the entry picked by stackElementFromEnd.
        val upperActivity = if (stack == null || stack.size <= 1) "" else
            (AppHelpers.stackElementFromEnd(manager.activityStack, -2) as Activity).javaClass.simpleName
        AppHelpers.trackEvent(upperActivity,"ActivityManager.getInstance().upperActivity",
            jsonObject,"upperLevel_url",upperActivity,"ListModelClick",jsonObject)
        // Tracking is sent first, and the click is forwarded only if a listener is set.
        listener?.onItemClick(position, item)
    }
}

/*
 * Fills a goods list in which each item's sd_type picks its row kind, all from the one
 * item_sd_store_goods layout. Title and "more" rows hide the picture, price and like views and
 * show only text. Goods rows load the picture with Glide and show the price and like count. A tap
 * on the like count sends likeGoods to BrandApi with a GoodsLikeCallback. Taps on a row go through
 * onItemClick, which opens the group list, the coupon page or the product page.
 */
package app.find.moodtopic

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import adapter.ViewHolder
import app.api.BrandApi
import app.network.ApiClient
import app.network.RequestParams
import app.rx.IoToMainTransformer
import app.tracking.ClickTracker
import app.utils.sdk.AppHelpers
import com.alsarex.brand.garromex.entity.GoodsListBean
import com.alsarex.brand.garromex.find.sdstore.SdStoreCouponActivity
import com.alsarex.brand.garromex.find.sdstore.SdStoreDetailActivity
import com.alsarex.brand.garromex.find.sdstore.SdStoreListActivity
import com.alsarex.cn.brand_union.R
import com.bumptech.glide.Glide
import ui.BaseRecyclerAdapter

/**
 * Store rows: a group title (type 1), the group's goods, and a "more" row (type 2) that opens the
 * group's list. entryPoint tags the like events that this list posts.
 */
class SdStoreListAdapter(context: Context?, val entryPoint: String) : BaseRecyclerAdapter<GoodsListBean>(context) {
    /**
     * Per-instance values matched against sd_type; any other sd_type, including 0 for a null item,
     * is treated as a goods row.
     */
    val typeTitle = 1
    val typeMore = 2

    override fun getItemViewType(position: Int): Int = items[position]?.sd_type ?: 0

    /**
     * One layout for every type; the kinds differ only in which views bindItem hides.
     */
    override fun getLayoutId(viewType: Int): Int = R.layout.item_sd_store_goods

    override fun bindItem(holder: ViewHolder, position: Int) {
        // A null item is left unbound, keeping whatever the reused holder showed before.
        val item = items[position] ?: return
        val type = item.sd_type
        val title = holder.findView<TextView>(R.id.tv_product_title)
        // Title rows show article_title like goods rows do; only "more" rows replace it with a
        // fixed string.
        title.text = if (type == typeMore) context.getString(R.string.sd_store_more) else item.article_title
        for (id in intArrayOf(R.id.iv_product_pic, R.id.tv_product_price, R.id.tv_like)) {
            holder.findView<View>(id).visibility = if (type == typeTitle || type == typeMore) View.GONE else View.VISIBLE
        }
        if (type == typeTitle || type == typeMore) return
        Glide.with(context).load(item.article_img).into(holder.findView<ImageView>(R.id.iv_product_pic))
        holder.findView<TextView>(R.id.tv_product_price).text = item.article_price
        val like = holder.findView<TextView>(R.id.tv_like)
        like.text = item.zan_num
        // Any is_zan other than "0", including null, shows as liked.
        like.isSelected = "0" != item.is_zan
        like.setOnClickListener {
            val params = RequestParams()
            params.paramMap["article_id"] = item.article_id
            // is_zan is read when tapped, not when bound: "0" sends status 1, anything else sends
            // 2.
            params.paramMap["status"] = if ("0" == item.is_zan) 1 else 2
            ApiClient.getInstance().createService(BrandApi::class.java).likeGoods(params.buildSignedParams())
                .compose(IoToMainTransformer()).subscribe(GoodsLikeCallback(this, item, position))
        }
    }

    override fun onItemClick(position: Int, item: GoodsListBean?) {
        // Title rows and null items open nothing.
        if (item == null || item.sd_type == typeTitle) return
        if (item.sd_type == typeMore) {
            val intent = android.content.Intent(context, SdStoreListActivity::class.java)
            intent.putExtra("group_id", item.group_id).putExtra("group_title", item.group_title)
            context.startActivity(intent)
            return
        }
        // entryPoint is passed with the item here, before the page opens.
        ClickTracker.trackGoodsCard(entryPoint, item)
        // A coupon (is_coupon 1) opens the coupon page, other goods the product page.
        val page = if (item.is_coupon == 1) SdStoreCouponActivity::class.java else SdStoreDetailActivity::class.java
        AppHelpers.startActivityWithExtra(context, page, "article_id", item.article_id)
    }
}

/*
 * Lists brand deal cards with image, price and publish time, and when a mall name is present
 * prefixes the title with it, drawn as a rounded tag. A tap is tracked and opens
 * SdpGoodsDetailActivity with the article id.
 */
package app.find.moodtopic;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.alsarex.brand.garromex.entity.GoodsListBean;
import com.alsarex.brand.garromex.find.shuadapai.SdpGoodsDetailActivity;
import com.alsarex.cn.brand_union.R;

import adapter.ViewHolder;
import app.report.RoundBgSpan;
import app.tracking.ClickTracker;
import app.utils.sdk.AppHelpers;
import ui.BaseRecyclerAdapter;

/** @noinspection NullableProblems*/
public class GoodsAdapter extends BaseRecyclerAdapter {
    /**
     * Converts 11sp to pixels once per adapter, rounded to nearest: with scaledDensity 3.0, 3.0 ×
     * 11 + 0.5 = 33.5, cast to 33 px. It is the tag span's text size.
     */
    public final int titleSizePx;

    public GoodsAdapter(Context context) {
        super(context);
        titleSizePx = (int) (context.getResources().getDisplayMetrics().scaledDensity * 11+0.5f);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_sdp_brand_good_price;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ImageView ivPic = (ImageView) holder.findView(R.id.iv_product_pic);
        TextView tvTitle = (TextView) holder.findView(R.id.tv_product_title);
        TextView tvPrice = (TextView) holder.findView(R.id.tv_product_price);
        TextView tvTime = (TextView) holder.findView(R.id.tv_time);

        GoodsListBean info = (GoodsListBean) items.get(position);
        Glide.with(context).asBitmap().load(info.getArticle_img())
                .transition(GenericTransitionOptions.with(R.anim.image_fade_in))
                .into(ivPic);
        String mall = info.getMall();
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the plain title.
        if(!TextUtils.isEmpty(mall)){
            // Mall and title are joined with no separator: for mall "ab" and title "Shoes" the
            // text is "abShoes", and the tag span covers indices 0 to 2.
            String text = AppHelpers.builderOf(mall).append(info.getArticle_title()).toString();
            SpannableString spannableString = new SpannableString(text);
            // The stroke color uses the text color's RGB at alpha 0x1A, which gives a faint tint
            // behind the tag.
            int strokeColor = Color.parseColor("#1AFF6F87");
            int textColor = Color.parseColor("#FF6F87");
            RoundBgSpan roundBgSpan = new RoundBgSpan(strokeColor, textColor, titleSizePx, mall.length());
            spannableString.setSpan(roundBgSpan, 0, mall.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spannableString);
        }else{
            tvTitle.setText(info.getArticle_title());
        }
        tvPrice.setText(info.getArticle_price());
        tvTime.setText(String.format(context.getString(R.string.send_in),info.getPublish_time()));
    }

    @Override
    public void onItemClick(int position, Object item) {
        GoodsListBean info = (GoodsListBean) item;
        ClickTracker.INSTANCE.trackGoodsCard("品牌好价",info);
        AppHelpers.startActivityWithExtra(context, SdpGoodsDetailActivity.class,"article_id", info.getArticle_id());
    }
}

/*
 * Lists brand news cards and, on tap, fetches the article detail before opening it. bindItem fills
 * image, title and publish time from a GoodsListBean. onItemClick tracks the card, sets loading
 * and subscribes a GoodsDetailCallback, which clears loading and opens the detail page with the
 * returned HTML.
 */
package app.find.moodtopic;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.entity.GoodsDetailData;
import com.alsarex.brand.garromex.entity.GoodsListBean;
import com.alsarex.cn.brand_union.R;

import adapter.ViewHolder;
import app.api.BrandApi;
import app.network.RequestParams;
import app.rx.IoThreadPool;
import app.tracking.ClickTracker;
import app.utils.sdk.AppHelpers;
import io.reactivex.Observable;
import ui.BaseRecyclerAdapter;

import java.util.concurrent.ExecutorService;

/** @noinspection NullableProblems*/
public class BrandZixunAdapter extends BaseRecyclerAdapter {

    public BrandZixunAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_sdp_brand_zixun;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ImageView ivPic = (ImageView) holder.findView(R.id.iv_product_pic);
        TextView tvTitle = (TextView) holder.findView(R.id.tv_product_title);
        TextView tvTime = (TextView) holder.findView(R.id.tv_time);

        GoodsListBean info = (GoodsListBean) items.get(position);
        Glide.with(context).asBitmap().load(info.getArticle_img())
                .transition(GenericTransitionOptions.with(R.anim.image_fade_in))
                .into(ivPic);
        tvTitle.setText(info.getArticle_title());
        tvTime.setText(String.format(context.getString(R.string.send_in),info.getPublish_time()));
    }

    /**
     * Set when a detail request starts and cleared by GoodsDetailCallback on success or failure;
     * while it is set, further taps send no request.
     */
    public boolean loading = false;

    @Override
    public void onItemClick(int position, Object item) {
        GoodsListBean info = (GoodsListBean) item;
        // Tracking runs before the loading check, so taps ignored during a pending request are
        // still reported.
        ClickTracker.INSTANCE.trackGoodsCard("品牌资讯",info);
        String id = info.getArticle_id();
        //request detail page html text;
        if (loading) return;
        loading = true;
        RequestParams params = new RequestParams();
        // The helper gets the params map, the "article_id" key and the id; its result is cast to
        // BrandApi, whose getBrandNewsDetail is called with the signed parameters.
        Observable<BaseResponse<GoodsDetailData>> response = ((BrandApi) AppHelpers.putAndResolveString(params.params, "article_id", id, BrandApi.class)).getBrandNewsDetail(params.buildSignedParams());
        ExecutorService executor = IoThreadPool.executor;
        AppHelpers.applyTransformer(response).subscribe(new GoodsDetailCallback(this));
    }
}

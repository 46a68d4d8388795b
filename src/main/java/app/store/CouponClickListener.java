/*
 * Handles a tap on a coupon in a store detail page. It logs an article-detail click with the
 * article id and title, then opens the coupon's link in the in-app web page.
 */
package app.store;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.brand.garromex.entity.GoodsCouponBean;
import com.alsarex.brand.garromex.entity.GoodsDetail;
import com.alsarex.brand.garromex.find.sdstore.SdStoreDetailActivity;
import com.alsarex.brand.garromex.main.CommonWebViewActivity;

import app.tracking.ClickTracker;

/**
 * 优惠券点击事件
 */
public final class CouponClickListener implements View.OnClickListener {
    public final SdStoreDetailActivity activity;
    public final GoodsCouponBean coupon;

    public CouponClickListener(SdStoreDetailActivity activity, GoodsCouponBean coupon) {
        this.activity = activity;
        this.coupon = coupon;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // goodsDetail may not be loaded yet. In that case the title is sent as null, while the
        // article id is still sent.
        GoodsDetail goodsDetail = activity.goodsDetail;
        ClickTracker.INSTANCE.trackArticleDetailClick(
                "商品",
                "优惠券",
                "领取",
                activity.articleId,
                goodsDetail != null ? goodsDetail.article_title : null
        );
        // The link opens after the tracking call, with the store detail activity as context. The
        // view click is reported to Sensors Data last.
        CommonWebViewActivity.Companion.start(activity, coupon.link);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

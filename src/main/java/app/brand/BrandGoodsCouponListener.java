/*
 * Handles a tap on a coupon in a goods detail page. It logs a receive click for the coupon-info
 * module, then opens the coupon's link in the in-app web page.
 */
package app.brand;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.brand.garromex.entity.GoodsCouponBean;
import com.alsarex.brand.garromex.find.shuadapai.SdpGoodsDetailActivity;
import com.alsarex.brand.garromex.main.CommonWebViewActivity;

import app.tracking.ClickTracker;

/**
 * 优惠券点击事件
 */
public final class BrandGoodsCouponListener implements View.OnClickListener {
    public final SdpGoodsDetailActivity activity;
    public final GoodsCouponBean coupon;

    public BrandGoodsCouponListener(SdpGoodsDetailActivity activity, GoodsCouponBean coupon) {
        this.activity = activity;
        this.coupon = coupon;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // The activity's isGarveVio flag picks the first tracking label. The module name, the
        // action and the goods detail passed are the same in both branches.
        if (activity.isGarveVio) {
            ClickTracker.INSTANCE.trackGoodsDetail(
                    "安心购",
                    "优惠信息模块",
                    "领取",
                    activity.goodsDetail
            );
        } else {
            ClickTracker.INSTANCE.trackGoodsDetail(
                    "耍大牌",
                    "优惠信息模块",
                    "领取",
                    activity.goodsDetail
            );
        }
        // The click is logged before the web page starts, and the activity is the starting
        // context.
        CommonWebViewActivity.Companion.start(activity, coupon.link);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

/*
 * Opens any link tapped in the coupon page's rich text in the in-app web page, with the coupon
 * activity as context.
 */
package app.store;

import com.zzhoujay.richtext.callback.OnUrlClickListener;

import com.alsarex.brand.garromex.find.sdstore.SdStoreCouponActivity;
import com.alsarex.brand.garromex.main.CommonWebViewActivity;

/**
 * 点击链接时在网页页面打开
 */
public final class CouponLinkHandler implements OnUrlClickListener {

    public final SdStoreCouponActivity activity;

    public CouponLinkHandler(SdStoreCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean urlClicked(String s) {
        CommonWebViewActivity.Companion.start(activity, s);
        // Returning true tells the rich-text library the click was handled.
        return true;
    }
}

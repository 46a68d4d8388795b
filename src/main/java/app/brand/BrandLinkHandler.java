/*
 * Opens any link tapped in rich text in the in-app web page, using the goods detail activity as
 * the starting context.
 */
package app.brand;

import com.zzhoujay.richtext.callback.OnUrlClickListener;

import com.alsarex.brand.garromex.find.shuadapai.SdpGoodsDetailActivity;
import com.alsarex.brand.garromex.main.CommonWebViewActivity;

/**
 * 点击链接时在网页页面打开
 */
public final class BrandLinkHandler implements OnUrlClickListener {
    public final SdpGoodsDetailActivity activity;

    public BrandLinkHandler(SdpGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean urlClicked(String s) {
        CommonWebViewActivity.Companion.start(activity, s);
        // Returning true reports the click to the rich-text library as handled.
        return true;
    }
}

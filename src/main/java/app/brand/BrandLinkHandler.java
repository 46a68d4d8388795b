package app.brand;

import com.alsarex.brand.garromex.find.shuadapai.SdpGoodsDetailActivity;
import com.alsarex.brand.garromex.main.CommonWebViewActivity;

/**
 * 点击链接时在网页页面打开
 */
public final class BrandLinkHandler implements d.v.b.f.g {
    public final SdpGoodsDetailActivity activity;

    public BrandLinkHandler(SdpGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean a(String s) {
        CommonWebViewActivity.Companion.start(activity, s);
        return true;
    }
}

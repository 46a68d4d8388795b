/*
 * Receives the brand news detail reply for BrandZixunAdapter and clears its loading flag on every
 * outcome. It opens SdpZiXunDetailActivity with the article's HTML content only when the reply
 * succeeds and carries both data and info.
 */
package app.find.moodtopic;

import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.entity.GoodsDetail;
import com.alsarex.brand.garromex.entity.GoodsDetailData;
import com.alsarex.brand.garromex.find.shuadapai.SdpZiXunDetailActivity;

import app.network.ResponseObserver;
import app.utils.sdk.AppHelpers;

public class GoodsDetailCallback extends ResponseObserver<GoodsDetailData> {
    public GoodsDetailCallback(final BrandZixunAdapter owner) {
        super();
        this.owner = owner;
    }

    public final BrandZixunAdapter owner;

    @Override
    public void onSuccess(BaseResponse<GoodsDetailData> response) {
        // Cleared before any check, so a failed, empty or unsuccessful reply still lets the next
        // tap send a request.
        owner.loading = false;
        if (!response.isSuccess()) return;
        GoodsDetailData data = response.getData();
        if (null == data) return;
        GoodsDetail info = data.info;
        if (null == info) return;
        AppHelpers.startActivityWithExtra(owner.context, SdpZiXunDetailActivity.class, "html_text", info.article_content);
    }

    @Override
    public void onFailure(Throwable t) {
        owner.loading = false;
    }
}

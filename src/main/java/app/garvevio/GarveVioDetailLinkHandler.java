/*
 * Sends every link tapped in the detail screen's rich text to the in-app web view screen. It
 * returns true to report each click as handled.
 */
package app.garvevio;

import com.zzhoujay.richtext.callback.OnUrlClickListener;

import com.alsarex.brand.garromex.garvevio.GarveVioDetailActivity;
import com.alsarex.brand.garromex.main.CommonWebViewActivity;


public final class GarveVioDetailLinkHandler implements OnUrlClickListener {

    public final GarveVioDetailActivity activity;

    public GarveVioDetailLinkHandler(GarveVioDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean urlClicked(String string) {
        CommonWebViewActivity.Companion.start(activity, string);
        return true;
    }
}

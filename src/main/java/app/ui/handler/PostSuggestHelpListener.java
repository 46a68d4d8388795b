package app.ui.handler;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.brand.garromex.setting.PostSuggestActivity;

import d.n.e4;

/**
 * Opens the help action for the suggestion screen, then reports the click for analytics.
 */
public final class PostSuggestHelpListener implements View.OnClickListener {

    public final PostSuggestActivity activity;

    public PostSuggestHelpListener(PostSuggestActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        e4.P(activity);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

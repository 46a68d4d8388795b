/*
 * Opens the share utility's picker from the suggestion screen when a view is clicked, then reports
 * the click to the Sensors analytics helper.
 */
package app.ui.handler;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.brand.garromex.setting.PostSuggestActivity;

import util.ShareUtils;

public final class PostSuggestHelpListener implements View.OnClickListener {

    public final PostSuggestActivity activity;

    public PostSuggestHelpListener(PostSuggestActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // The activity given at construction is the context passed to the picker.
        ShareUtils.openPicker(activity);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

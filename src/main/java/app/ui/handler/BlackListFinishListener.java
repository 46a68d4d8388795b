/*
 * Closes the block-list screen when a view is clicked, then reports the click to the Sensors
 * analytics helper, using the activity given at construction.
 */
package app.ui.handler;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.brand.garromex.setting.BlackListActivity;

public final class BlackListFinishListener implements View.OnClickListener {

    public final BlackListActivity activity;

    public BlackListFinishListener(BlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // The finish comes first and the click is still tracked afterwards with the same view.
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

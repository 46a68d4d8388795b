/*
 * Closes the permission settings screen when a view is clicked, then reports the click to the
 * Sensors analytics helper, using the activity given at construction.
 */
package app.ui.handler;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.brand.garromex.setting.PermissionSetActivity;

public final class PermissionSetFinishListener implements View.OnClickListener {

    public final PermissionSetActivity activity;

    public PermissionSetFinishListener(PermissionSetActivity activity) {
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

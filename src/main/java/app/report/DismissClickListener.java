/*
 * Click listener that dismisses the held DynamicMoreDialog and then reports the click to
 * SensorsData auto-tracking.
 */
package app.report;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DismissClickListener implements android.view.View.OnClickListener {
    public final DynamicMoreDialog dialog;

    public DismissClickListener(DynamicMoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View it) {
        this.dialog.dismiss();

        // Tracking runs after dismiss, so the click is recorded even though the dialog is already
        // closing.
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}

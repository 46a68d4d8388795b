/*
 * Closes a MoodDayDialog when the view it is attached to is tapped, then reports the click to
 * Sensors Data.
 */
package app.mood.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击dismiss
 */
public final class DismissClickListener implements View.OnClickListener {

    public final MoodDayDialog dialog;

    public DismissClickListener(MoodDayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // The dialog is dismissed first; the tracking call after it only records the click.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

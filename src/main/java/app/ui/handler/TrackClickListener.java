/*
 * Provides one shared, stateless click listener whose only action is reporting the click to the
 * Sensors analytics helper, so any number of views can use the static instance.
 */
package app.ui.handler;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class TrackClickListener implements View.OnClickListener {

    public static final TrackClickListener instance = new TrackClickListener();

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

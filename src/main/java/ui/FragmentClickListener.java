/*
 * Click handler for a fragment's status view that calls the fragment's onRetryClick and then
 * records the click with the Sensors Data auto-tracking helper.
 */
package ui;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FragmentClickListener implements View.OnClickListener {

    public final MultipleViewFragment fragment;

    public FragmentClickListener(MultipleViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        fragment.onRetryClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

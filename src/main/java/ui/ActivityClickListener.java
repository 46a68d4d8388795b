/*
 * Click handler that asks the owning BaseActivity to retry through onRetry, then records the click
 * with the Sensors Data auto-tracking helper.
 */
package ui;

import android.view.View;

import com.library.common.base.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActivityClickListener implements View.OnClickListener {

    public final BaseActivity activity;

    public ActivityClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        activity.onRetry();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}

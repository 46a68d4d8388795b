/*
 * Click handler that closes the owning BaseActivity through finishPage and then reports the click
 * to the Sensors Data auto-tracking helper.
 */
package ui;

import android.view.View;

import com.library.common.base.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActivityBackClickListener implements View.OnClickListener {

    public final BaseActivity activity;

    public ActivityBackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        activity.finishPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}

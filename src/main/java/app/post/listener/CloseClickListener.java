/*
 * Click handler that finishes the PoiSearchActivity it holds, then logs the click with the Sensors
 * helper.
 */
package app.post.listener;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.brand.garromex.league.post.PoiSearchActivity;

// 关闭点击事件
final public class CloseClickListener implements View.OnClickListener{
    final public PoiSearchActivity activity;
    public CloseClickListener(PoiSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // No result is set here, so the caller gets whatever result was set earlier, by default
        // RESULT_CANCELED.
        this.activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

/*
 * Click handler that closes the attention screen. It returns the activity's lastPage value to the
 * caller under the "param_user_attention_alter_num" extra with result code -1, then reports the
 * click to Sensors Data tracking.
 */
package app.mine;

import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.brand.garromex.mine.MineAttentionActivity;

public final class AttentionFinishListener implements View.OnClickListener {
    public final MineAttentionActivity activity;

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("param_user_attention_alter_num", this.activity.lastPage);
        this.activity.setResult(-1, intent);
        this.activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public AttentionFinishListener(MineAttentionActivity mineAttentionActivity) {
        this.activity = mineAttentionActivity;
    }
}

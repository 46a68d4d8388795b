/*
 * Click handler that starts ClubActivity from the context of the ClubListViewHolder it was built
 * with. It passes a fixed page title as an extra, then reports the click to the Sensors analytics
 * helper.
 */
package app.club.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.brand.garromex.league.ClubActivity;

// 社团点击监听器
// 点击后打开"我的社团"页面
public final class ClubButtonClickListener implements View.OnClickListener{
    public final ClubListViewHolder host;

    public ClubButtonClickListener(ClubListViewHolder host) {
        this.host = host;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // 1、跳转到社团页面
        Context context = this.host.context;
        Intent intent = new Intent(context, ClubActivity.class);
        // Key and value are both constants, so every click opens the same titled page no matter
        // which row was tapped.
        intent.putExtra("clubTitle", "我的社团");
        context.startActivity(intent);
        // Tracking comes after startActivity, so it is skipped if starting the activity throws.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

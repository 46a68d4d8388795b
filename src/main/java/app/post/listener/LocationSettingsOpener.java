/*
 * Dialog button callback that opens the system location settings screen from PostDynamicActivity.
 */
package app.post.listener;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.alsarex.brand.garromex.league.post.PostDynamicActivity;

import ui.BaseDialog;

// 弹窗点击事件-跳转手机的定位设置页面去打开定位
final public class LocationSettingsOpener implements BaseDialog.OnClickCallback{
    final public PostDynamicActivity activity;
    public LocationSettingsOpener(PostDynamicActivity activity) {
        this.activity = activity;
    }

    /**
     * Started for a result with request code 1111, so the activity can match that code in
     * onActivityResult when the user returns.
     */
    @Override
    public void onClick(View v) {
        // 跳转到定位设置页面
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1111);
    }
}

/*
 * Handles the mood detail popup menu. A tap on any item opens a confirm dialog, and confirming
 * runs MoodDeleteAction for the same activity.
 */
package app.mood;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.mood.dialog.ConfirmDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.brand.garromex.find.mood.MoodDetailActivity;
import com.alsarex.cn.brand_union.R;

/**
 * 删除点击监听器
 */
public final class MoodMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final MoodDetailActivity activity;

    public MoodMenuClickListener(MoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int NONE_REPLY_MODE = MoodDetailActivity.NONE_REPLY_MODE;
        ConfirmDialog dialog = new ConfirmDialog(activity, R.style.MoodDayDialogTheme);
        // The listener is attached before show(), so a confirm tap always has an action to run.
        dialog.listener = new MoodDeleteAction(activity);
        dialog.show();
        SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
        // Returning true marks the menu click as consumed.
        return true;
    }
}

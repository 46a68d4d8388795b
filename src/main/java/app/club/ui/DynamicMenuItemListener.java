/*
 * Turns a pick in the post's popup menu into a delete confirmation. The chosen item is never
 * inspected, so every item shows a ConfirmDialog whose confirm step is handled by
 * DynamicActionListener.
 */
package app.club.ui;

import android.view.MenuItem;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.brand.garromex.league.DynamicDetailActivity;
import com.alsarex.cn.brand_union.R;

import app.mood.dialog.ConfirmDialog;

public final class DynamicMenuItemListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    public final DynamicDetailActivity activity;

    public DynamicMenuItemListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final boolean onMenuItemClick(MenuItem it) {
        DynamicDetailActivity activity = this.activity;
        int defaultType = DynamicDetailActivity.DEFAULT_TYPE;
        ConfirmDialog deleteDialog = new ConfirmDialog(activity, R.style.MoodDayDialogTheme);
        deleteDialog.listener = new DynamicActionListener(activity);
        deleteDialog.show();
        SensorsDataAutoTrackHelper.trackMenuItem(it);
        // Returning true tells PopupMenu the click was consumed; the click is tracked after the
        // dialog is shown.
        return true;
    }
}

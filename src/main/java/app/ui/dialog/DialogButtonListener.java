/*
 * Handles clicks on the two buttons of CommonDialog. Index 0 dismisses the dialog. Index 1 runs
 * the dialog's onCreate callback if one is set, then dismisses. owner must be a CommonDialog or
 * the cast throws. After either branch, the click is reported to the analytics tracker.
 */
package app.ui.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogButtonListener implements View.OnClickListener {
    public final int index;  // 0: left button, 1: right button
    public final Object owner;

    public DialogButtonListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View it) {
        switch(index) {
            case 0:
                ((CommonDialog)owner).dismiss();
                break;
            case 1:
                Function0<Unit> callback = ((CommonDialog)owner).onCreate;
                if (callback != null) {
                    callback.invoke();
                }
                ((CommonDialog)owner).dismiss();
                break;
            default:
                // throw null raises NullPointerException, so any index other than 0 or 1 fails on
                // click and skips the tracking call.
                throw null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}

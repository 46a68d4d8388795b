/*
 * Serves the two buttons of a QuitClubDialog, held as the target, and picks the behaviour from the
 * action code fixed at construction.
 */
package unnamed;

import android.view.View;

import app.mood.dialog.QuitClubDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class QuitClubClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public QuitClubClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    // 0 dismisses the dialog, 1 notifies the listener and then dismisses
    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                QuitClubDialog quitClubDialog = (QuitClubDialog) this.target;
                QuitClubDialog.QuitClubListener quitClubListener = quitClubDialog.listener;
                // The listener is optional, and a null one just leaves the dismiss. onConfirm runs
                // before dismiss() is called, so an exception from it keeps the dialog open and
                // skips the analytics report.
                if (quitClubListener != null) {
                    quitClubListener.onConfirm();
                }
                ((QuitClubDialog) this.target).dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Codes other than 0 and 1 throw a NullPointerException and leave the dialog as it is.
            throw null;
        }
        ((QuitClubDialog) this.target).dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

/*
 * Serves the two buttons of a ConfirmDialog, held as the target, and picks the behaviour from the
 * action code given at construction.
 */
package unnamed;

import android.view.View;

import app.mood.dialog.ConfirmDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ConfirmClickListener(int action, Object target) {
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
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                ConfirmDialog.ConfirmListener confirmListener = confirmDialog.listener;
                // The listener is optional: when it is null the button still dismisses. onConfirm
                // runs before dismiss() is called, and if it throws, the dialog is not dismissed
                // and the click is not reported.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                ((ConfirmDialog) this.target).dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Codes other than 0 and 1 throw a NullPointerException without dismissing the dialog.
            throw null;
        }
        ((ConfirmDialog) this.target).dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

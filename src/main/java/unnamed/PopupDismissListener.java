/*
 * Serves the two buttons of a CancelAttentionDialog, held as the target, and picks the behaviour
 * from the action code fixed at construction.
 */
package unnamed;

import android.view.View;

import dialog.CancelAttentionDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class PopupDismissListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public PopupDismissListener(int action, Object target) {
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
                CancelAttentionDialog cancelAttentionDialog = (CancelAttentionDialog) this.target;
                CancelAttentionDialog.ConfirmListener confirmListener = cancelAttentionDialog.listener;
                // The listener may be null, in which case the button only dismisses. onConfirm
                // runs before dismiss() is called, and if it throws, the dialog stays open and the
                // click is not reported.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                ((CancelAttentionDialog) this.target).dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Codes other than 0 and 1 throw a NullPointerException without dismissing the dialog.
            throw null;
        }
        ((CancelAttentionDialog) this.target).dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

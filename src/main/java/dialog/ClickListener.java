/*
 * Handles clicks on ExchangeSuccessDialog buttons by dispatching on a type code. DISMISS closes
 * the dialog and then forwards the click to the dialog's clickListener if one is set. CLOSE only
 * closes the dialog. After either case, the click is reported to Sensors Data auto-tracking.
 */
package dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import ui.BaseDialog;

public final class ClickListener implements View.OnClickListener {

    static final int DISMISS = 0;
    static final int CLOSE = 1;

    public final int type;
    public final Object target;

    public ClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // target is cast to ExchangeSuccessDialog in both cases, so any other target type throws
        // ClassCastException.
        switch (type) {
            case DISMISS:
                ((ExchangeSuccessDialog) target).dismiss();
                BaseDialog.OnClickCallback callback = ((ExchangeSuccessDialog) target).clickListener;
                if (callback != null) {
                    callback.onClick(v);
                }
                break;
            case CLOSE:
                ((ExchangeSuccessDialog) target).dismiss();
                break;
            default:
                // An unknown type code throws NullPointerException, so no tracking call is made.
                throw null;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

/*
 * Flips a setting switch view's status on each click and tells its callback which state the switch
 * ended in, then reports the click to the analytics tracker.
 */
package app.ui.setting;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.brand.garromex.setting.view.SettingCommonSwitchView;

public final class SwitchClickListener implements View.OnClickListener {
    public final SettingCommonSwitchView switchView;

    public SwitchClickListener(SettingCommonSwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View it) {
        switchView.setStatus(!switchView.getStatus());
        // The status is read again after setStatus, so the branch follows the new state: a switch
        // that was off becomes on and onSelected runs. A null callBack skips notification.
        if (switchView.getStatus()) {
            SettingCommonSwitchView.Callback callBack = switchView.callBack;
            if(callBack!=null){
                callBack.onSelected();
            }
        } else {
            SettingCommonSwitchView.Callback callBack = switchView.callBack;
            if(callBack!=null){
                callBack.onUnselected();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}

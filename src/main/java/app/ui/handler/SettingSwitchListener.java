/*
 * Connects a settings switch to the activity's notification-settings action. Both turning it on
 * and turning it off call the same method, and the listener never changes the switch itself.
 */
package app.ui.handler;

import com.alsarex.brand.garromex.setting.SettingActivity;
import com.alsarex.brand.garromex.setting.view.SettingCommonSwitchView;

public final class SettingSwitchListener implements SettingCommonSwitchView.Callback {

    public final SettingActivity activity;

    @Override
    public void onSelected() {
        activity.openNotificationSettings();
    }

    @Override
    public void onUnselected() {
        activity.openNotificationSettings();
    }

    public SettingSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }
}

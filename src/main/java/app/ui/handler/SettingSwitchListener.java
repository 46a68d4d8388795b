package app.ui.handler;

import com.alsarex.brand.garromex.setting.SettingActivity;
import com.alsarex.brand.garromex.setting.view.SettingCommonSwitchView;

/**
 * Both switch states open the same notification settings, where the user changes the real setting.
 */
public final class SettingSwitchListener implements SettingCommonSwitchView.Callback {

    public final SettingActivity activity;

    @Override
    public void onSelected() {
        SettingActivity.openNotificationSettings(activity);
    }

    @Override
    public void onUnselected() {
        SettingActivity.openNotificationSettings(activity);
    }

    public SettingSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }
}

/*
 * Mirrors the setting switch into the activity's lgbtq flag, setting it true on select and false
 * on unselect, with no request or other side effect at that moment.
 */
package app.mine.profile;

import com.alsarex.brand.garromex.mine.profile.EditLGBTQActivity;
import com.alsarex.brand.garromex.setting.view.SettingCommonSwitchView;

public final class LgbtqSwitchListener implements SettingCommonSwitchView.Callback {
    public final EditLGBTQActivity activity;

    public LgbtqSwitchListener(EditLGBTQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected() {
        this.activity.lgbtq = true;
    }

    @Override
    public void onUnselected() {
        this.activity.lgbtq = false;
    }
}

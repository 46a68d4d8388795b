/*
 * Dispatches clicks on the settings screen, with a SettingActivity as target, through a switch on
 * the action code fixed at construction. Codes 1, 2, 3, 4 and 6 each open one settings sub-screen
 * with a plain Intent. Code 0 closes the screen. Code 5 logs the user out by blanking the stored
 * user fields, posting an event and closing. Every handled case reports the click to analytics
 * last, after its action has run.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.model.EmptyShell;
import app.user.UserStore;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.brand.garromex.setting.AboutUsActivity;
import com.alsarex.brand.garromex.setting.AccountSafeActivity;
import com.alsarex.brand.garromex.setting.BlackListActivity;
import com.alsarex.brand.garromex.setting.PermissionSetActivity;
import com.alsarex.brand.garromex.setting.PostSuggestActivity;
import com.alsarex.brand.garromex.setting.SettingActivity;

import org.greenrobot.eventbus.EventBus;

public final class ClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((SettingActivity) this.target).finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1: {
                SettingActivity settingActivity = (SettingActivity) this.target;
                // Sub-screens are started with startActivity and not for a result, so this screen
                // gets nothing back from them.
                settingActivity.startActivity(new Intent(settingActivity, AccountSafeActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 2: {
                SettingActivity settingActivity = (SettingActivity) this.target;
                settingActivity.startActivity(new Intent(settingActivity, PermissionSetActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 3: {
                SettingActivity settingActivity = (SettingActivity) this.target;
                settingActivity.startActivity(new Intent(settingActivity, AboutUsActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 4: {
                SettingActivity settingActivity = (SettingActivity) this.target;
                settingActivity.startActivity(new Intent(settingActivity, BlackListActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 5: {
                // Clear the stored user data and announce it
                UserStore userStore = UserStore.getInstance();
                // All eight user fields, the token included, are blanked before the event is
                // posted, so any subscriber that reads UserStore in response already sees the
                // cleared values.
                userStore.setUserId("");
                userStore.setUserToken("");
                userStore.setUserPhoto("");
                userStore.setUserName("");
                userStore.setUserMoney("");
                userStore.setShareCode("");
                userStore.setUserLevelUrl("");
                userStore.setUserSignature("");
                // No data is set on the EmptyShell; its type alone is the signal to whatever
                // subscribes on the default EventBus, and the screen is closed only after posting.
                EventBus.getDefault().post(new EmptyShell());
                ((SettingActivity) this.target).finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 6: {
                SettingActivity settingActivity = (SettingActivity) this.target;
                settingActivity.startActivity(new Intent(settingActivity, PostSuggestActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default:
                // Codes outside 0 to 6 throw a NullPointerException, and the click is not
                // reported.
                throw null;
        }
    }
}

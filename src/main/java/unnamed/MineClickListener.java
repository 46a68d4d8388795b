/*
 * Handles clicks on a MineActionActivity target by action code. Code 0 closes the screen. Codes 1
 * and 2 both open MineAttentionActivity for a result under the same attentionRequestCode and
 * differ only in the string extra "param_user_attention": code 1 passes "2" and code 2 passes "1".
 * Code 3 opens the profile editor under userInfoRequestCode. Replies therefore arrive under one
 * request code for both attention lists and a separate one for the profile edit.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.brand.garromex.mine.MineActionActivity;
import com.alsarex.brand.garromex.mine.MineAttentionActivity;
import com.alsarex.brand.garromex.mine.profile.EditProfileActivity;

public final class MineClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MineClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // Codes outside 0 to 3 throw a NullPointerException, and nothing is
                        // started.
                        throw null;
                    }
                    MineActionActivity mineActionActivity = (MineActionActivity) this.target;
                    // The request code is read from the activity at click time, so it must be set
                    // before this view can be clicked.
                    int requestCode = mineActionActivity.userInfoRequestCode;
                    mineActionActivity.startActivityForResult(new Intent(mineActionActivity, EditProfileActivity.class), requestCode);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                MineActionActivity mineActionActivity = (MineActionActivity) this.target;
                int requestCode = mineActionActivity.attentionRequestCode;
                Intent intent = new Intent(mineActionActivity, MineAttentionActivity.class);
                // The extra is a string, not an int, so MineAttentionActivity has to read it as a
                // string under this same key.
                intent.putExtra("param_user_attention", "1");
                mineActionActivity.startActivityForResult(intent, requestCode);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            MineActionActivity mineActionActivity = (MineActionActivity) this.target;
            int requestCode = mineActionActivity.attentionRequestCode;
            Intent intent = new Intent(mineActionActivity, MineAttentionActivity.class);
            intent.putExtra("param_user_attention", "2");
            mineActionActivity.startActivityForResult(intent, requestCode);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        ((MineActionActivity) this.target).finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

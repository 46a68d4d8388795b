/*
 * Routes clicks on the about screen, held as an AboutUsActivity target, by the action code fixed
 * at construction. Code 0 closes the screen, and codes 1 and 2 each open the shared web view
 * activity on a different fixed page. The target is cast only at click time, so a target of
 * another type fails only when its view is clicked.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.brand.garromex.main.CommonWebViewActivity;
import com.alsarex.brand.garromex.setting.AboutUsActivity;

public final class AboutUsClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public AboutUsClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    CommonWebViewActivity.Companion.start((AboutUsActivity) this.target, "https://app.company.example/register/user_agreement.html");
                    // The click is reported to analytics only after the page has been started, and
                    // each branch returns so that no later branch runs.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Any code other than 0, 1 or 2 reaches this throw, which raises a
                // NullPointerException, and the click is never reported.
                throw null;
            }
            CommonWebViewActivity.Companion.start((AboutUsActivity) this.target, "https://app.company.example/register/personal_information.html");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        ((AboutUsActivity) this.target).finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

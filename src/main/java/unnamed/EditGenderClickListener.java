/*
 * Records the gender option clicked on an EditGenderActivity target. Code 0 stores Boolean.FALSE
 * and code 1 stores Boolean.TRUE, and each then asks the activity to redraw its selection.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.brand.garromex.mine.profile.EditGenderActivity;

public final class EditGenderClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public EditGenderClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                EditGenderActivity editGenderActivity = (EditGenderActivity) this.target;
                // The field is written before refreshGenderSelection() is called, so the redraw
                // reads the new choice.
                editGenderActivity.gender = Boolean.TRUE;
                editGenderActivity.refreshGenderSelection();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Codes other than 0 and 1 throw a NullPointerException, leaving the gender unchanged.
            throw null;
        }
        EditGenderActivity editGenderActivity = (EditGenderActivity) this.target;
        editGenderActivity.gender = Boolean.FALSE;
        editGenderActivity.refreshGenderSelection();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

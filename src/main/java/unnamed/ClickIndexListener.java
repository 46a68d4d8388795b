/*
 * Handles clicks on the edit-school screen, an EditSchoolActivity target, keyed by action code.
 * Code 0 hands the edited school, school id, entrance years and major back to the caller and
 * closes. Code 1 opens the school list for a result, and code 2 opens the major editor for a
 * result, starting it with the current major. Both request codes are read from fields of the
 * activity, so its result handling has to match those same values to tell the two replies apart.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.brand.garromex.mine.authentic.school.SchoolListActivity;
import com.alsarex.brand.garromex.mine.profile.EditMajorActivity;
import com.alsarex.brand.garromex.mine.profile.EditSchoolActivity;

public final class ClickIndexListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickIndexListener(int action, Object target) {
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
                    EditSchoolActivity editSchoolActivity = (EditSchoolActivity) this.target;
                    String major = editSchoolActivity.major;
                    int requestCode = editSchoolActivity.majorRequestCode;
                    Intent intent = new Intent(editSchoolActivity, EditMajorActivity.class);
                    // The major editor reads this value under "key_user_major", the same key that
                    // code 0 uses when it returns the major to the caller.
                    intent.putExtra("key_user_major", major);
                    editSchoolActivity.startActivityForResult(intent, requestCode);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Codes other than 0, 1 or 2 throw a NullPointerException here.
                throw null;
            }
            EditSchoolActivity editSchoolActivity = (EditSchoolActivity) this.target;
            int requestCode = editSchoolActivity.schoolRequestCode;
            int flag = SchoolListActivity.NO_FLAG;
            editSchoolActivity.startActivityForResult(new Intent(editSchoolActivity, SchoolListActivity.class), requestCode);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Return the edited school data to the caller
        Intent intent = new Intent();
        // The result is set as -1, which is Activity.RESULT_OK, before finish() is called, so the
        // caller receives these four extras.
        intent.putExtra("key_user_school", ((EditSchoolActivity) this.target).school);
        intent.putExtra("key_user_school_id", ((EditSchoolActivity) this.target).schoolId);
        intent.putExtra("key_user_entrance_years", ((EditSchoolActivity) this.target).entranceYears);
        intent.putExtra("key_user_major", ((EditSchoolActivity) this.target).major);
        ((EditSchoolActivity) this.target).setResult(-1, intent);
        ((EditSchoolActivity) this.target).finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

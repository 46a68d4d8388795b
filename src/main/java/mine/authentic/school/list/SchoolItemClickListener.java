/*
 * Click handler for one school row. It passes the bound school to the adapter's listener if one is
 * set, then reports the click to Sensors Data tracking. The listener is read at click time, so one
 * set after binding still takes effect.
 */
package mine.authentic.school.list;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.brand.garromex.entity.SchoolBean;

public class SchoolItemClickListener implements View.OnClickListener {
    public final SchoolAdapter adapter;
    public final SchoolBean school;

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View view) {
        SchoolAdapter.OnSchoolClickListener onSchoolClickListener = this.adapter.listener;
        if (onSchoolClickListener != null) {
            onSchoolClickListener.onSchoolClick(this.school);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public SchoolItemClickListener(SchoolAdapter schoolAdapter, SchoolBean schoolBean) {
        this.adapter = schoolAdapter;
        this.school = schoolBean;
    }
}

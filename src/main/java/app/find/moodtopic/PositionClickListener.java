/*
 * On a tap, passes its fixed position and the matching moods entry to the MoodDayAdapter's click
 * listener, then reports the view click to analytics.
 */
package app.find.moodtopic;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class PositionClickListener implements View.OnClickListener {
    public PositionClickListener(MoodDayAdapter owner,int pos) {
        adapter = owner;
        position = pos;
    }

    public final MoodDayAdapter adapter;
    public final int position;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // The listener is read at click time, so one set after binding is still used; with none
        // set, only the analytics report runs.
        MoodDayAdapter.OnMoodDayClickListener listener = adapter.itemClickListener;
        if (null != listener) listener.onItemClick(position, adapter.moods.get(position));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

/*
 * Opens the video player when a post's video is tapped, passing the bean's videoUrl, or null when
 * the bean itself is null.
 */
package app.club.ui;

import app.ui.binding.DetailPageBinding2;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.brand.garromex.entity.DynamicListBean;
import com.alsarex.brand.garromex.league.DynamicDetailActivity;
import com.alsarex.brand.garromex.league.VideoPlayerActivity;

public final class DynamicVideoClickListener implements View.OnClickListener {
    public final DynamicDetailActivity activity;
    public final DynamicListBean bean;

    public DynamicVideoClickListener(DynamicDetailActivity activity, DynamicListBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // The activity's binding must be a DetailPageBinding2 or this cast throws; while its
        // moreIcon is null, the tap is only tracked and the player is not opened.
        if (((DetailPageBinding2) activity.binding).moreIcon == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        VideoPlayerActivity.start(activity, bean != null ? bean.videoUrl : null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

/*
 * Click handler that PostImageAdapter builds for each tile and delete button. The type code picks
 * which listener3 method gets the position and the adapter's current mode: 0 and 3 call
 * onRangeRemoved, 1, 4 and 6 call onRangeInserted, and 2, 5 and 7 call onRangeChanged. Every click
 * is then reported to the Sensors Data tracker.
 */
package app.post.adapter

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Description 图片操作监听器
 */
class ImageClickListener(
    private val type: Int,
    private val position: Int,
    private val adapter: PostImageAdapter
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (type) {
            0 -> adapter.listener3.onRangeRemoved(position, adapter.mode)
            1 -> adapter.listener3.onRangeInserted(position, adapter.mode)
            2 -> adapter.listener3.onRangeChanged(position, adapter.mode)

            3 -> adapter.listener3.onRangeRemoved(position, adapter.mode)
            4 -> adapter.listener3.onRangeInserted(position, adapter.mode)
            5 -> adapter.listener3.onRangeChanged(position, adapter.mode)

            6 -> adapter.listener3.onRangeInserted(position, adapter.mode)
            7 -> adapter.listener3.onRangeChanged(position, adapter.mode)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

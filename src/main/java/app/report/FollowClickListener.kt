/*
 * Handles clicks for both FollowDialog buttons. Type 0 only dismisses, while type 1 dismisses and
 * then forwards the clicked view to the dialog's clickListener. Any other type only records the
 * click for tracking.
 */
package app.report

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class FollowClickListener(
    private val type: Int,
    private val followDialog: FollowDialog
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                followDialog.dismiss()
            }
            1 -> {
                followDialog.dismiss()
                followDialog.clickListener?.onClick(v)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

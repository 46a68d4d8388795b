/*
 * Handles clicks for both GpsSettingDialog buttons. Type 0 only dismisses, while type 1 dismisses
 * first and then forwards the view to the dialog's clickListener. Other types only record the
 * click for tracking.
 */
package app.report

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class GpsSettingClickListener(
    private val type: Int,
    private val gpsDialog: GpsSettingDialog
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                gpsDialog.dismiss()
            }
            1 -> {
                gpsDialog.dismiss()
                gpsDialog.clickListener?.onClick(v)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

/*
 * Handles clicks for both ShieldDialog buttons. Type 0 only dismisses, while type 1 dismisses
 * before forwarding the view to the dialog's clickListener. Other types only record the click for
 * tracking.
 */
package app.report

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ShieldClickListener(
    private val type: Int,
    private val shieldDialog: ShieldDialog
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                shieldDialog.dismiss()
            }
            1 -> {
                shieldDialog.dismiss()
                shieldDialog.clickListener?.onClick(v)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

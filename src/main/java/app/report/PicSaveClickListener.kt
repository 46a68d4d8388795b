/*
 * Handles clicks for both PicSaveDialog buttons. Type 0 only dismisses, while type 1 dismisses and
 * then passes the clicked view to the dialog's clickListener. Any other type only records the
 * click for tracking.
 */
package app.report

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PicSaveClickListener(
    private val type: Int,
    private val picSaveDialog: PicSaveDialog
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                picSaveDialog.dismiss()
            }
            1 -> {
                picSaveDialog.dismiss()
                picSaveDialog.clickListener?.onClick(v)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

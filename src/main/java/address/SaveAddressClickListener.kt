/*
 * Closes the owning save-address dialog and passes the click on to the dialog's clickListener,
 * then reports it to Sensors analytics. Both which values take the same path; any other value
 * throws before tracking.
 */
package address

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

// which: 0 为不保存按钮, 1 为保存按钮
class SaveAddressClickListener(val which: Int, val dialog: SaveAddressDialog) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (which) {
            0 -> {
                dialog.dismiss()
                // Dismiss runs first, so the forwarded listener gets the clicked view after the
                // dialog has closed.
                dialog.clickListener?.onClick(v)

            }
            1 -> {
                dialog.dismiss()
                dialog.clickListener?.onClick(v)

            }
            else -> throw NullPointerException()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }

}

/*
 * Handles a choice from an indexed menu on the brand home screen. Index 0 opens a share dialog
 * wired to ShareDialogListener; any other index toggles membership only when brandInfo reports
 * my_join_status "1", and otherwise shows a not-joined toast.
 */
package app.brand

import app.callback.ShareDialog
import app.keyboard.IndexedStringListener
import com.alsarex.brand.garromex.find.shuadapai.SdpBrandHomeActivity
import util.ToastUtils

class JoinDialogListener(val activity: SdpBrandHomeActivity) : IndexedStringListener {

    override fun onResult(index: Int, txt: String) {
        if (index == 0) {
            val dialog = ShareDialog(activity)
            dialog.listener = ShareDialogListener(activity)
            dialog.show()
        } else {
            if (activity.brandInfo?.my_join_status == "1") {
                activity.toggleJoin()
            } else {
                ToastUtils.get(activity.applicationContext).showText("未入会")
            }
        }
    }
}

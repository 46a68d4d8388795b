/*
 * Routes clicks from the verification-type dialog. Each of the two buttons dismisses the
 * activity's dialog and starts the matching verification screen for a result, using a request code
 * held by the activity, so that its result handling can tell the manual and real-name flows apart.
 * Clicks on any other view id are ignored.
 */
package app.authentic

import android.content.Intent
import android.view.View
import com.alsarex.brand.garromex.mine.authentic.AuthenticHomeActivity
import com.alsarex.brand.garromex.mine.authentic.ManualAuthenticActivity
import com.alsarex.brand.garromex.mine.authentic.RealAuthenticActivity
import com.alsarex.cn.brand_union.R
import ui.BaseDialog

class AuthTypeClickListener(private val activity: AuthenticHomeActivity) : BaseDialog.OnClickCallback {

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_manual_auth -> {
                activity.authenticDialog?.dismiss()
                activity.startActivityForResult(
                    Intent(activity, ManualAuthenticActivity::class.java),
                    activity.requestManual
                )
            }

            R.id.btn_real_auth -> {
                activity.authenticDialog?.dismiss()
                activity.startActivityForResult(
                    Intent(activity, RealAuthenticActivity::class.java),
                    activity.requestRealName
                )
            }
        }
    }
}

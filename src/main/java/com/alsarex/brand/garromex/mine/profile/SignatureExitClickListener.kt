/*
 * Asks for confirmation before leaving the signature editor, using a dialog whose title fills the
 * unsaved-changes template with the signature label.
 */
package com.alsarex.brand.garromex.mine.profile

import android.view.View
import app.ui.dialog.CommonDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.cn.brand_union.R

class SignatureExitClickListener(private val activity: EditSignatureActivity) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        CommonDialog(activity).apply {
            setTitle(
                String.format(
                    activity.getString(R.string.dialog_have_not_save_exit),
                    activity.getString(R.string.signature)
                )
            )
            setLeftText(activity.getString(R.string.cancel))
            setLeftTextColor(activity.resources.getColor(R.color.black))
            setRightText(activity.getString(R.string.confirm))
            setRightTextColor(activity.resources.getColor(R.color.black2))
            // The lambda assigned to onCreate finishes the activity, and no result intent is set
            // on this path.
            onCreate = {
                activity.finish()
            }
        }.show()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

/*
 * Handles the "more" button on a dynamic's detail page. For the user's own dynamic it shows a
 * popup menu built from delete_menu and anchored to shareIcon, and item clicks go to
 * DynamicMenuItemListener. For anyone else's dynamic it shows DynamicMoreDialog, where only action
 * position 2 opens a ReportDialog for the dynamic.
 */
package app.club.ui

import app.ui.binding.DetailPageBinding2
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.report.DynamicMoreDialog
import app.report.ReportDialog
import app.user.UserStore
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.league.DynamicDetailActivity
import com.alsarex.cn.brand_union.R

class DynamicMoreClickListener(private val activity: DynamicDetailActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // With no detail data loaded, no menu is shown and the click is only tracked.
        if (activity.dynamicData == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        if (UserStore.instance().getUserId() == activity.dynamicBean.userid) {
            val dialog = PopupMenu(
                activity,
                (activity.binding as DetailPageBinding2).shareIcon
            )
            val inflater = dialog.menuInflater
            inflater.inflate(R.menu.delete_menu, dialog.menu)
            dialog.gravity = Gravity.END
            dialog.show()
            // The listener is set after show(). This still works because item clicks can only
            // arrive once the menu is visible.
            dialog.setOnMenuItemClickListener(DynamicMenuItemListener(activity))
        } else {
            val moreDialog = DynamicMoreDialog(
                activity,
                R.style.MoodDayDialogTheme,
                activity.dynamicBean
            )
            moreDialog.listener = object : DynamicMoreDialog.ActionListener {
                override fun onAction(position: Int) {
                    // Other positions are ignored here. The chosen position is passed on to
                    // ReportDialog.
                    if (position == 2) {
                        ReportDialog(
                            activity,
                            R.style.MoodDayDialogTheme,
                            activity.dynamicId,
                            position
                        ).show()
                    }
                }
            }
            moreDialog.show()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

/*
 * Opens the more-actions dialog for one post. When that dialog reports action 2, it opens a report
 * dialog for the post's dynamic_id with the same action code; this listener ignores all other
 * actions.
 */
package app.club.listener

import android.view.View
import app.report.DynamicMoreDialog
import app.report.ReportDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.alsarex.brand.garromex.entity.DynamicListBean
import com.alsarex.cn.brand_union.R

class DynamicMoreClickListener(var adapter: DynamicViewHolder, var bean: DynamicListBean) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        var moreDialog = DynamicMoreDialog(adapter.context, R.style.MoodDayDialogTheme, bean)
        moreDialog.listener = object : DynamicMoreDialog.ActionListener {
            override fun onAction(action: Int) {
                if (action == 2) {
                    //处理举报
                    var dialog = ReportDialog(adapter.context, R.style.MoodDayDialogTheme, bean.dynamic_id, action)
                    dialog.show()
                }
            }
        }
        moreDialog.show()
        // The click is recorded for auto-tracking after the dialog has been shown.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

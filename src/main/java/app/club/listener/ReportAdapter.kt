/*
 * Lists report reasons using a single layout, showing each item's content. A row tap passes the
 * position and item to listener and then to the auto-track helper.
 */
package app.club.listener

import android.content.Context
import android.widget.TextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.alsarex.brand.garromex.entity.ReportListBean
import com.alsarex.cn.brand_union.R
import ui.BaseRecyclerAdapter

class ReportAdapter(context: Context) :
    BaseRecyclerAdapter<ReportListBean.ReportsListBean>(context) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_report
    }

    override fun bindItem(holder: adapter.ViewHolder, position: Int) {
        val tvReport = holder.getView<TextView>(R.id.tv_report)
        tvReport.text = mList[position].content
        // listener is called without a null check, so it must be set before any row is tapped.
        holder.itemView.setOnClickListener { v ->
            listener.onItemClick(position, mList[position])
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}

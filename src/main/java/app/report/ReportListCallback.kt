/*
 * Fills the report dialog's list once the report-list request returns. A non-null reply with
 * non-null data and reports_list becomes a new ReportAdapter set on dialog.recyclerView. Item
 * clicks go to a ReportItemClickListener bound to the dialog. Otherwise, and on error, the view is
 * left as it was.
 */
package app.report

import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.ReportListBean
import app.club.listener.ReportAdapter
import app.network.ResponseObserver

class ReportListCallback(private val dialog: ReportDialog) : ResponseObserver<ReportListBean>() {
    override fun onSuccess(t: BaseResponse<ReportListBean>?) {
        if (t != null) {
            val data = t.data
            if (data != null && data.reports_list != null) {
                val reportList = t.data.reports_list
                var adapter = ReportAdapter(dialog.context)
                adapter.addAll(reportList)
                dialog.recyclerView?.adapter = adapter
                adapter.listener = ReportItemClickListener<Any>(dialog)
            }
        }
    }

    override fun onFailure(e: Throwable?) {
    }
}

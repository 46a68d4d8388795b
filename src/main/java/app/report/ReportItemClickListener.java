/*
 * Item click handler for the report reasons list. It sends the tapped reason's rid and content,
 * with the dialog's dynamicId, as a signed reportDynamic request. The response is handled by
 * ReportCallback with the owning ReportDialog.
 */
package app.report;

import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.entity.ReportListBean;

import app.network.RequestParams;
import app.api.CommunityApi;
import app.rx.IoThreadPool;
import ui.BaseRecyclerAdapter;
import io.reactivex.Observable;
import app.utils.sdk.AppHelpers;

import java.util.concurrent.ExecutorService;

public final class ReportItemClickListener<T> implements BaseRecyclerAdapter.OnItemClickListener<ReportListBean.ReportsListBean> {
    public final ReportDialog dialog;

    public ReportItemClickListener(ReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position, ReportListBean.ReportsListBean itemData) {
        ReportListBean.ReportsListBean bean;
        bean = (ReportListBean.ReportsListBean) itemData;

        ReportDialog dialog = this.dialog;
        Integer rid = bean.rid;
        String content = bean.content;
        RequestParams params = new RequestParams();
        params.params.put("dynamicid", dialog.dynamicId);
        params.params.put("rid", rid);
        // dynamicid and rid are put into the map first. The receiver expression is then evaluated
        // before the argument, so the helper gets the map with "content" and the reason's text
        // before buildSignedParams runs.
        Observable<BaseResponse<Object>> observable = ((CommunityApi) AppHelpers.putAndResolveString(params.params,
                "content", content, CommunityApi.class)).reportDynamic(params.buildSignedParams());
        ExecutorService executor = IoThreadPool.executor;
        AppHelpers.applyTransformer(observable).subscribe(new ReportCallback(dialog));
    }
}

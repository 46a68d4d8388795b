/*
 * Bottom-anchored, full-width dialog listing report reasons for one dynamic. The constructor
 * inflates the layout, wires the cancel button to this dialog's onClick and gives the list a
 * vertical LinearLayoutManager. It then requests the report list from CommunityApi and hands the
 * result to ReportListCallback with this dialog, after which it sets the content view and adjusts
 * the window. dynamicId and type stay on the dialog for code acting on the chosen reason;
 * ReportItemClickListener reads dynamicId.
 */
package app.report;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.common.view.ShapeTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.entity.ReportListBean;
import com.alsarex.cn.brand_union.R;

import app.network.ApiClient;
import app.network.RequestParams;
import app.api.CommunityApi;
import app.rx.IoThreadPool;
import io.reactivex.Observable;
import app.utils.sdk.AppHelpers;

import java.util.concurrent.ExecutorService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReportDialog extends Dialog implements View.OnClickListener {
    @Nullable
    public RecyclerView recyclerView;
    @NotNull
    public String dynamicId = "";
    public int type;

    public ReportDialog(@NotNull Context context, int themeResId, @NotNull String dynamicId, int type) {
        super(context, themeResId);
        this.dynamicId = dynamicId;
        this.type = type;
        View view = View.inflate(this.getContext(), R.layout.dialog_dynamic_report, null);
        // Each lookup is guarded on the inflated view; without it the dialog gets neither a list
        // nor a cancel listener.
        this.recyclerView = view != null ? (RecyclerView) view.findViewById(R.id.rv_report) : null;
        TextView tvCancel;
        if (view != null) {
            tvCancel = (ShapeTextView) view.findViewById(R.id.tv_cancel);
        } else {
            tvCancel = null;
        }

        if (tvCancel != null) {
            tvCancel.setOnClickListener(this);
        }

        if (this.recyclerView != null) {
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        }

        // The list request carries no fields of its own, only what buildSignedParams produces, and
        // is sent from the constructor before the dialog is shown.
        RequestParams params = new RequestParams();
        CommunityApi apiService = ApiClient.getInstance().createService(CommunityApi.class);
        Observable<BaseResponse<ReportListBean>> observable = apiService.getClubReportList(params.buildSignedParams());
        ExecutorService executor = IoThreadPool.executor;
        AppHelpers.applyTransformer(observable).subscribe(new ReportListCallback(this));


        this.setContentView(view);
        Window window = this.getWindow();
        if (window != null) {
            // 80 is Gravity.BOTTOM, so the dialog sits at the bottom of the screen.
            window.setGravity(80);
        }

        window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.ActionDialogAnimation);
        }

        window = this.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                // Clearing the decor padding lets the content reach the screen edges once the
                // width is set to fill.
                decorView.setPadding(0, 0, 0, 0);
            }
        }

        window = this.getWindow();
        WindowManager.LayoutParams attributes;
        if (window != null) {
            attributes = window.getAttributes();
        } else {
            attributes = null;
        }

        if (attributes != null) {
            // -1 is MATCH_PARENT, and the change only takes effect through setAttributes below.
            attributes.width = -1;
        }

        window = this.getWindow();
        if (window != null) {
            window.setAttributes(attributes);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(@Nullable View it) {
        Integer viewId;
        if (it != null) {
            viewId = it.getId();
        } else {
            viewId = null;
        }

        // Only the cancel button dismisses. Any other view, or a null view, falls through to
        // tracking, which runs for every click.
        if (viewId != null && viewId == R.id.tv_cancel) {
            this.dismiss();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

}

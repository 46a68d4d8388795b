/*
 * Dialog click callback that sends a blockUser request for the dynamic held by a
 * DynamicMoreDialog, with the dynamic id and its user id as signed parameters. The response goes
 * to BlockCallback, which gets both the dialog and the bean.
 */
package app.report;

import android.view.View;

import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.entity.DynamicListBean;

import app.network.RequestParams;
import app.api.CommunityApi;
import app.rx.IoThreadPool;
import ui.BaseDialog;
import io.reactivex.Observable;
import app.utils.sdk.AppHelpers;

import java.util.concurrent.ExecutorService;

public final class DynamicDeleteClickListener implements BaseDialog.OnClickCallback {
    public final DynamicMoreDialog holder;

    public DynamicDeleteClickListener(DynamicMoreDialog dialog) {
        this.holder = dialog;
    }

    @Override
    public final void onClick(View it) {
        final DynamicMoreDialog holder = this.holder;
        final DynamicListBean bean = holder.dynamicBean;
        // With no bean on the dialog, the click does nothing and no request is sent.
        if (bean != null) {
            RequestParams params = new RequestParams();
            params.params.put("dynamicid", bean.dynamic_id);
            // The receiver expression is evaluated before the argument. So the helper runs before
            // buildSignedParams and gets the params map plus "dynamic_userid" and bean.userid. Its
            // result is cast to CommunityApi.
            Observable<BaseResponse<Object>> observable = ((CommunityApi) AppHelpers.putAndResolveString(params.params,
                    "dynamic_userid", bean.userid, CommunityApi.class)).blockUser(params.buildSignedParams());
            ExecutorService executor = IoThreadPool.executor;
            AppHelpers.applyTransformer(observable).subscribe(new BlockCallback(holder, bean));
        }
    }
}

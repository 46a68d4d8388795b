/*
 * Runs when the user confirms deleting a post on the detail page. It sends a signed delete request
 * for the activity's dynamicId and subscribes DeleteDynamicCallback to the result, composed with
 * the activity's lifecycle binding.
 */
package app.club.ui;

import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.league.DynamicDetailActivity;

import app.mood.dialog.ConfirmDialog;
import app.network.RequestParams;
import app.api.CommunityApi;
import app.utils.sdk.AppHelpers;
import app.rx.IoThreadPool;

import io.reactivex.Observable;

import java.util.concurrent.ExecutorService;

public final class DynamicActionListener implements ConfirmDialog.ConfirmListener {
    public final DynamicDetailActivity activity;

    public DynamicActionListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        DynamicDetailActivity activity = this.activity;
        int defaultType = DynamicDetailActivity.DEFAULT_TYPE;
        RequestParams requestParams = new RequestParams();
        String dynamicId = activity.dynamicId;
        // Java evaluates the call target before the argument, so "dynamicid" is already in
        // requestParams.params when buildSignedParams runs and is part of what gets signed.
        Observable<BaseResponse<Object>> observable = ((CommunityApi) AppHelpers.putAndResolveString(requestParams.params, "dynamicid", dynamicId, CommunityApi.class)).deleteDynamic(requestParams.buildSignedParams());
        ExecutorService executor = IoThreadPool.executor;
        AppHelpers.applyTransformer(observable)
                .compose(activity.bindLifecycle()).subscribe(new DeleteDynamicCallback(activity));
    }
}

/*
 * Sends an unblock request when a child view in a block-list row is tapped. It shows a loading
 * indicator, reads the row's shielded user id, stores it under dynamic_userid in new request
 * parameters and obtains a UserService through a helper. It then calls unblockUser, passes the
 * stream through the shared transformer, binds it to the activity lifecycle and hands the result
 * to an UnblockCallback for the same position.
 */
package app.ui.handler;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.setting.BlackListActivity;

import app.api.UserService;
import app.network.RequestParams;

import app.rx.IoThreadPool;
import app.utils.sdk.AppHelpers;

import io.reactivex.Observable;

import java.util.concurrent.ExecutorService;

public final class BlackListItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final BlackListActivity activity;

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BlackListActivity activity = this.activity;
        int state = BlackListActivity.INITIAL_COUNT;
        // The loading indicator stays up until the callback dismisses it on success or failure.
        app.utils.ActivityUtils.showLoading(activity);
        RequestParams request = new RequestParams();
        // get(position) throws if the adapter's position lies outside the activity's list.
        String shielduserid = activity.getBlackList().get(position).getShielduserid();
        Observable<BaseResponse<Object>> observable = ((UserService) AppHelpers.putAndResolveString(request.params, "dynamic_userid", shielduserid,
                UserService.class)).unblockUser(request.build());
        ExecutorService executor = IoThreadPool.executor;
        // Binding to the lifecycle stops the result from reaching a finished screen. The callback
        // captures the row at this moment, before the response arrives.
        AppHelpers.applyTransformer(observable).compose(activity.bindLifecycle()).subscribe(new UnblockCallback(activity, position));
    }

    public BlackListItemClickListener(BlackListActivity activity) {
        this.activity = activity;
    }
}

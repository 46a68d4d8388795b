/*
 * Handles the response to loading the block list. It either passes the returned users to the
 * activity's refresh or, if the load did not succeed, closes the screen. Every path dismisses the
 * loading indicator first.
 */
package app.ui.handler;

import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.entity.BlackListPageBean;
import com.alsarex.brand.garromex.setting.BlackListActivity;
import com.youth.banner.util.LogUtils;

import app.network.ResponseObserver;

import util.ToastUtils;

import org.jetbrains.annotations.Nullable;

public final class BlackListLoadCallback extends ResponseObserver<BlackListPageBean> {

    public final BlackListActivity activity;

    public BlackListLoadCallback(BlackListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(@Nullable BaseResponse<BlackListPageBean> response) {
        app.utils.ActivityUtils.dismissLoading();
        if (response != null && response.isSuccess()) {
            BlackListPageBean data = response.getData();
            // A successful response without data still triggers a refresh, with null in place of
            // the user list.
            if (data != null) {
                BlackListActivity.refreshList(activity, data.getUser_list());
            } else {
                BlackListActivity.refreshList(activity, null);
            }
        } else {
            // A null or unsuccessful response shows the server message, or null when there is no
            // response, and then closes the screen.
            ToastUtils.getInstance(activity).show(response != null ? response.getMsg() : null);
            activity.finish();
        }
    }

    @Override
    public void onFailure(@Nullable Throwable e) {
        app.utils.ActivityUtils.dismissLoading();
        // A transport or parse failure is only logged, with no toast, before the screen closes.
        LogUtils.d(String.valueOf(e));
        activity.finish();
    }
}

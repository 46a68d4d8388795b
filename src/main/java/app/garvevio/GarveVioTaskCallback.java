/*
 * On a successful response, opens the in-app web view at goodsInfo.point_one_jumplink, or with
 * null if goodsInfo is not loaded. An unsuccessful or null response shows the server's message as
 * a toast. Unlike the address callbacks, this one leaves the task activity open, and a request
 * failure produces no feedback.
 */
package app.garvevio;

import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.garvevio.GarveVioTaskActivity;
import com.alsarex.brand.garromex.main.CommonWebViewActivity;

import app.network.ResponseObserver;
import app.utils.sdk.AppHelpers;
import util.ToastUtils;

import org.jetbrains.annotations.Nullable;

public final class GarveVioTaskCallback extends ResponseObserver<Object> {

    public final GarveVioTaskActivity activity;

    public GarveVioTaskCallback(GarveVioTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@Nullable BaseResponse<Object> result) {
        if (null != result && result.isSuccess()) {
            CommonWebViewActivity.Companion.start(activity,
                activity.goodsInfo != null ? activity.goodsInfo.point_one_jumplink : null);
        } else {
            ToastUtils toast = ToastUtils.get(activity.getApplicationContext());
            AppHelpers.appendAndShow(AppHelpers.builderOf(""), result != null ? result.getMsg() : null, toast);
        }
    }

    @Override
    public void onFailure(@Nullable Throwable e) {
        //do nothing
    }
}

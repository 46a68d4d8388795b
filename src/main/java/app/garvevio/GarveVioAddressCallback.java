/*
 * Handles the response to an address request sent from the address screen. On a successful
 * response, it opens the receive-result screen with the user welfare id from the activity's
 * goodsInfo, or with null if goodsInfo is not loaded, and then finishes the address screen. Any
 * other response shows the server's message as a toast. A request failure shows the generic
 * network-error string.
 */
package app.garvevio;

import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.garvevio.GarveVioAddressActivity;
import com.alsarex.brand.garromex.garvevio.GarveVioReceiveResultActivity;
import com.alsarex.cn.brand_union.R;

import app.network.ResponseObserver;
import app.utils.sdk.AppHelpers;
import util.ToastUtils;

import org.jetbrains.annotations.Nullable;

public final class GarveVioAddressCallback extends ResponseObserver<Object> {

    public final GarveVioAddressActivity activity;

    public GarveVioAddressCallback(GarveVioAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@Nullable BaseResponse<Object> result) {
        if (null != result && result.isSuccess()) {
            GarveVioReceiveResultActivity.start(activity, activity.goodsInfo != null ? activity.goodsInfo.user_welfare_id : null);
            activity.finish();
        } else {
            ToastUtils toast = ToastUtils.get(activity.getApplicationContext());
            // A null result also reaches this branch and passes a null message to appendAndShow.
            AppHelpers.appendAndShow(AppHelpers.builderOf(""), result != null ? result.getMsg() : null, toast);
        }
    }

    @Override
    public void onFailure(@Nullable Throwable e) {
        ToastUtils.get(activity.getApplicationContext()).show(R.string.net_error);
    }
}

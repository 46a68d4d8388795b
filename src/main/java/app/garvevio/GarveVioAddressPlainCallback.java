/*
 * Handles an address request's response by using the activity's welfareId field directly. The
 * result screen therefore gets that id even when goodsInfo was never loaded. Success finishes the
 * address screen. An unsuccessful or null response shows the server's message in a toast, and a
 * request failure shows the network-error string.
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

public final class GarveVioAddressPlainCallback extends ResponseObserver<Object> {

    public final GarveVioAddressActivity activity;

    public GarveVioAddressPlainCallback(GarveVioAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@Nullable BaseResponse<Object> result) {
        if (null != result && result.isSuccess()) {
            GarveVioReceiveResultActivity.start(activity, activity.welfareId);
            activity.finish();
        } else {
            ToastUtils toast = ToastUtils.get(activity.getApplicationContext());
            // The message is null when result itself is null.
            AppHelpers.appendAndShow(AppHelpers.builderOf(""), result != null ? result.getMsg() : null, toast);
        }
    }

    @Override
    public void onFailure(@Nullable Throwable e) {
        ToastUtils.get(activity.getApplicationContext()).show(R.string.net_error);
    }
}

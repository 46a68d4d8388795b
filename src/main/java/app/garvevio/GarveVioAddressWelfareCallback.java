/*
 * Finishes the address step when the server accepts it. On success, it starts the receive-result
 * screen with goodsInfo.user_welfare_id, or with null when goodsInfo is unset, and then closes the
 * address activity. A rejected or null response shows the returned message as a toast, and a
 * request failure shows the network-error text.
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

public final class GarveVioAddressWelfareCallback extends ResponseObserver<Object> {

    public final GarveVioAddressActivity activity;

    public GarveVioAddressWelfareCallback(GarveVioAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@Nullable BaseResponse<Object> result) {
        if (null != result && result.isSuccess()) {
            // The null check on goodsInfo keeps a missing goods record from throwing here. The
            // result screen simply receives a null id instead.
            GarveVioReceiveResultActivity.start(activity, activity.goodsInfo != null ? activity.goodsInfo.user_welfare_id : null);
            activity.finish();
        } else {
            ToastUtils toast = ToastUtils.get(activity.getApplicationContext());
            AppHelpers.appendAndShow(AppHelpers.builderOf(""), result != null ? result.getMsg() : null, toast);
        }
    }

    @Override
    public void onFailure(@Nullable Throwable e) {
        ToastUtils.get(activity.getApplicationContext()).show(R.string.net_error);
    }
}

/*
 * Handles the result of a set-default-address request. A successful response reloads the whole
 * address list and shows a success toast. A null or unsuccessful response, or a thrown error, only
 * shows an error toast.
 */
package address;

import app.network.ResponseObserver;
import com.alsarex.brand.garromex.entity.AddressBean;
import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.mine.address.AddressListActivity;

import util.ToastUtils;

import org.jetbrains.annotations.Nullable;

public final class SetDefaultAddressCallback extends ResponseObserver<AddressBean> {
    public final AddressListActivity activity;

    public SetDefaultAddressCallback(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@Nullable BaseResponse<AddressBean> response) {
        // The AddressBean in the response body is never read; success only triggers a full list
        // reload.
        if (response != null && response.isSuccess()) {
            activity.loadAddressList();
            ToastUtils.getInstance(activity.getApplicationContext()).show("设置默认地址成功");
        } else {
            ToastUtils.getInstance(activity.getApplicationContext()).show("设置默认地址错误");
        }
    }

    @Override
    public void onFailure(@Nullable Throwable throwable) {
        ToastUtils.getInstance(activity.getApplicationContext()).show("网络错误");
    }
}

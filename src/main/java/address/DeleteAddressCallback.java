/*
 * Handles the result of a delete-address request. A successful response reloads the address list
 * and shows a success toast. A null or unsuccessful response only shows an error toast, and the
 * list is left unchanged.
 */
package address;

import app.network.ResponseObserver;
import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.mine.address.AddressListActivity;

import util.ToastUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeleteAddressCallback extends ResponseObserver<Object> {
    public final AddressListActivity activity;

    public DeleteAddressCallback(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@Nullable BaseResponse<Object> response) {
        if (response != null && response.isSuccess()) {
            activity.loadAddressList();
            ToastUtils.getInstance(activity.getApplicationContext()).show("删除地址成功");
        } else {
            ToastUtils.getInstance(activity.getApplicationContext()).show("删除地址错误");
        }
    }

    @Override
    public void onFailure(@NotNull Throwable t) {
        // Every thrown error, whatever its type, gets the same generic network message.
        ToastUtils.getInstance(activity.getApplicationContext()).show("网络错误");
    }
}

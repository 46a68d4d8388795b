/*
 * Handles the server reply to a withdrawal request from WalletActivity. The loading indicator is
 * dismissed first, and a successful reply shows the withdrawal success toast and then runs the
 * caller's callback.
 */
package app.brand.wallet;

import app.utils.ActivityUtils;

import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.wallet.WalletActivity;
import com.alsarex.cn.brand_union.R;

import util.ToastUtils;

import app.network.ResponseObserver;
import app.utils.sdk.AppHelpers;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class WithdrawalCallback extends ResponseObserver<Object> {
    public final WalletActivity activity;
    public final Function0 callback;

    public WithdrawalCallback(WalletActivity activity, Function0 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(@Nullable BaseResponse<Object> response) {
        ActivityUtils.dismissLoading();
        if (response != null && response.isSuccess()) {
            ToastUtils.with(activity).showRes(R.string.success_withdrawal);
            this.callback.invoke();
        } else {
            ToastUtils toast = ToastUtils.with(this.activity);
            // Rejected or null reply: the server's msg (null if there is no response) is shown via
            // an empty builder, and the callback is skipped.
            AppHelpers.appendAndShow(AppHelpers.builderOf(""), response != null ? response.getMsg() : null, toast);
        }

    }

    @Override
    public void onFailure(@Nullable Throwable throwable) {
        ActivityUtils.dismissLoading();
        // A network failure shows the generic error text; the throwable is ignored.
        ToastUtils.with(activity).showText(activity.getString(R.string.net_error));
    }
}

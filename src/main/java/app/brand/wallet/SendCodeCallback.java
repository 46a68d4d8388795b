/*
 * Handles the server reply to a send-code request from AddWithdrawalAccountActivity. Both outcomes
 * first hide the loading indicator. An accepted reply shows a success toast and runs the caller's
 * callback, while a rejected one shows the server's message.
 */
package app.brand.wallet;

import app.utils.ActivityUtils;

import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.wallet.AddWithdrawalAccountActivity;
import com.alsarex.cn.brand_union.R;

import util.ToastUtils;

import app.network.ResponseObserver;
import app.utils.sdk.AppHelpers;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class SendCodeCallback extends ResponseObserver<Object> {
    public final AddWithdrawalAccountActivity activity;
    public final Function0 callback;

    public SendCodeCallback(AddWithdrawalAccountActivity activity, Function0 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(@Nullable BaseResponse<Object> response) {
        ActivityUtils.dismissLoading();
        // A null response is treated as a rejection, so the callback runs only on an explicit
        // success; with no response, null is passed as the message.
        if (response != null && response.isSuccess()) {
            ToastUtils.with(activity).showRes(R.string.send_code_success);
            this.callback.invoke();
        } else {
            ToastUtils toast = ToastUtils.with(this.activity);
            AppHelpers.appendAndShow(AppHelpers.builderOf(""), response != null ? response.getMsg() : null, toast);
        }

    }

    @Override
    public void onFailure(@Nullable Throwable throwable) {
        ActivityUtils.dismissLoading();
        ToastUtils.with(activity).showText(activity.getString(R.string.net_error));
    }
}

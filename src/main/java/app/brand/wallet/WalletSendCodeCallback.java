/*
 * Handles the server reply to a send-code request from WalletActivity, in the same pattern as the
 * other wallet callbacks: it hides the loading indicator, then either toasts success and runs the
 * callback, or toasts the server message.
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

/**
 * 钱包发送验证码服务器请求的回调处理器
 */
public final class WalletSendCodeCallback extends ResponseObserver<Object> {
    public final WalletActivity activity;
    public final Function0 callback;

    public WalletSendCodeCallback(WalletActivity activity, Function0 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(@Nullable BaseResponse<Object> response) {
        ActivityUtils.dismissLoading();
        // Requires both a non-null response and isSuccess(); a null response falls through to the
        // error branch, passing null as the message.
        if (response != null && response.isSuccess()) {
            //弹出成功提示
            ToastUtils.with(activity).showRes(R.string.send_code_success);
            // The callback runs after the toast, and is not invoked for rejections or network
            // failures.
            callback.invoke();
        } else {
            ToastUtils toast = ToastUtils.with(activity);
            AppHelpers.appendAndShow(AppHelpers.builderOf(""), response != null ? response.getMsg() : null, toast);
        }
    }

    @Override
    public void onFailure(@Nullable Throwable throwable) {
        ActivityUtils.dismissLoading();
        //弹出失败提示
        ToastUtils.with(activity).showText(activity.getString(R.string.net_error));
    }
}

/*
 * Handles the server reply to the wallet authentication request made from WalletAuthActivity. The
 * loading indicator is hidden before any toast in every path, and the callback runs only after a
 * successful reply.
 */
package app.brand.wallet;

import app.utils.ActivityUtils;

import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.wallet.WalletAuthActivity;
import com.alsarex.cn.brand_union.R;

import util.ToastUtils;

import app.network.ResponseObserver;
import app.utils.sdk.AppHelpers;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

/**
 * 钱包认证服务器请求的回调处理器
 */
public final class WalletAuthCallback extends ResponseObserver<Object> {
    public final WalletAuthActivity activity;
    public final Function0 callback;

    public WalletAuthCallback(WalletAuthActivity activity, Function0 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(@Nullable BaseResponse<Object> response) {
        ActivityUtils.dismissLoading();
        if (response != null && response.isSuccess()) {
            //弹出成功提示
            ToastUtils.with(activity).showText("认证成功");
            callback.invoke();
        } else {
            ToastUtils toast = ToastUtils.with(activity);
            // Rejected or missing reply: the server's msg, or null when there is no response, is
            // shown through an empty builder.
            AppHelpers.appendAndShow(AppHelpers.builderOf(""), response != null ? response.getMsg() : null, toast);
        }
    }

    @Override
    public void onFailure(@Nullable Throwable throwable) {
        // Transport failures show the generic network error; the throwable itself is not shown or
        // logged.
        ActivityUtils.dismissLoading();
        //弹出失败提示
        ToastUtils.with(activity).showText(activity.getString(R.string.net_error));
    }
}

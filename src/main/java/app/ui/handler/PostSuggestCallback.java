/*
 * Handles the response to posting a suggestion, dismissing the loading indicator first in every
 * case. On success it shows the server message and runs the supplied callback. On a null or
 * rejected response it shows the message without running the callback. On a transport failure it
 * shows the network-error string.
 */
package app.ui.handler;

import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.setting.PostSuggestActivity;
import com.alsarex.cn.brand_union.R;

import app.network.ResponseObserver;

import app.utils.sdk.AppHelpers;
import util.ToastUtils;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class PostSuggestCallback extends ResponseObserver<Object> {

    public final PostSuggestActivity activity;
    public final Function0 successCallback;

    @Override
    public void onSuccess(@Nullable BaseResponse<Object> response) {
        app.utils.ActivityUtils.dismissLoading();
        if (response != null && response.isSuccess()) {
            ToastUtils.getInstance(activity).show(AppHelpers.builderOf("").append(response.getMsg()).toString());
            // The callback runs only for a successful response, after the toast has been shown.
            successCallback.invoke();
        } else {
            ToastUtils toast = ToastUtils.getInstance(activity);
            // With a null response, null is passed as the message.
            AppHelpers.appendAndShow(AppHelpers.builderOf(""), response != null ? response.getMsg() : null, toast);
        }
    }

    @Override
    public void onFailure(@Nullable Throwable e) {
        app.utils.ActivityUtils.dismissLoading();
        // No details of the throwable are logged or shown, only the fixed string.
        ToastUtils.getInstance(activity).show(activity.getString(R.string.net_error));
    }

    public PostSuggestCallback(PostSuggestActivity activity, Function0 successCallback) {
        super();
        this.activity = activity;
        this.successCallback = successCallback;
    }
}

/*
 * Reports the result of saving the nickname. The loading indicator is dismissed, and a successful
 * response shows the success toast and runs onSuccess. A request error gets the generic
 * save-failed toast. A null or unsuccessful response instead shows the server's message through
 * AppHelpers.appendAndShow.
 */
package app.mine.profile;

import app.utils.ActivityUtils;

import app.network.ResponseObserver;
import app.utils.sdk.AppHelpers;
import util.ToastUtils;

import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.mine.profile.EditNicknameActivity;
import com.alsarex.cn.brand_union.R;
import com.youth.banner.util.LogUtils;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class EditNicknameCallback extends ResponseObserver<Object> {
    public final EditNicknameActivity activity;
    /**
     * Supplied by the activity and invoked only after a successful save, after the success toast.
     */
    public final Function0 onSuccess;

    public EditNicknameCallback(EditNicknameActivity activity, Function0 onSuccess) {
        this.activity = activity;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onFailure(@Nullable Throwable e) {
        // ActivityUtils.dismissLoading() runs first on both outcomes, before any toast.
        ActivityUtils.dismissLoading();
        LogUtils.d(String.valueOf(e));
        ToastUtils.with(this.activity).show(this.activity.getText(R.string.error_toast_save_user_info).toString());
    }

    @Override
    public void onSuccess(@Nullable BaseResponse<Object> response) {
        ActivityUtils.dismissLoading();
        if (response != null && response.isSuccess()) {
            ToastUtils.with(this.activity).show(this.activity.getText(R.string.success_toast_save_user_info).toString());
            this.onSuccess.invoke();
        } else {
            LogUtils.d(String.valueOf(response));
            ToastUtils toast = ToastUtils.with(this.activity);
            StringBuilder builder = AppHelpers.builderOf("");
            String msg;
            // With no response there is no message, so null is passed to appendAndShow along with
            // the empty builder.
            if (response != null) {
                msg = response.getMsg();
            } else {
                msg = null;
            }

            // Unlike onFailure, this path shows the server's own text rather than the fixed error
            // string resource.
            AppHelpers.appendAndShow(builder, msg, toast);
        }
    }
}

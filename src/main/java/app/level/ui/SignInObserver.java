/*
 * Handles the reply to the level-screen sign-in request. Both callbacks first dismiss the loading
 * indicator that TaskClickHandler showed. A null or unsuccessful response passes the server
 * message, if any, to AppHelpers.appendAndShow with the toast helper. A successful one shows a
 * fixed success text and reloads the activity's level data. A network failure shows the net_error
 * string.
 */
package app.level.ui;

import app.utils.ActivityUtils;

import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.garvevio.grade.LevelHomeActivity;
import com.alsarex.cn.brand_union.R;

import app.network.ResponseObserver;
import util.ToastUtils;
import app.utils.sdk.AppHelpers;

import org.jetbrains.annotations.Nullable;

public final class SignInObserver extends ResponseObserver<Object> {
    public final LevelHomeActivity activity;

    @Override // app.network.ResponseObserver
    public void onSuccess(@Nullable BaseResponse<Object> response) {
        ActivityUtils.dismissLoading();
        if (response == null || !response.isSuccess()) {
            ToastUtils instance = ToastUtils.getInstance(this.activity.getApplicationContext());
            String str = "";
            String msg = response != null ? response.getMsg() : null;
            AppHelpers.appendAndShow(AppHelpers.builderOf(str), msg, instance);
            return;
        }
        ToastUtils.getInstance(this.activity.getApplicationContext()).showMessage("签到成功");
        // Only this success path refreshes the level screen, so a rejected sign-in leaves the
        // shown data as it was.
        this.activity.loadLevelData();
    }

    @Override // app.network.ResponseObserver
    public void onFailure(@Nullable Throwable e) {
        ActivityUtils.dismissLoading();
        ToastUtils.getInstance(this.activity.getApplicationContext()).showMessage(R.string.net_error);
    }

    public SignInObserver(LevelHomeActivity levelHomeActivity) {
        this.activity = levelHomeActivity;
    }
}

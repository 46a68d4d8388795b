/*
 * Handles the response of a login request that yields a UserBean. A failed call or an unsuccessful
 * response dismisses the loading indicator and shows a toast. A user without a phone number is
 * sent to PhoneActivity with its id and token. Otherwise the user's fields go into the UserStore
 * singleton, analytics records the login, an event is posted on the EventBus and the login screen
 * finishes.
 */
package app.login;

import android.content.Intent;
import android.text.TextUtils;

import app.utils.ActivityUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.entity.UserBean;
import com.alsarex.brand.garromex.login.LoginActivity;
import com.alsarex.brand.garromex.login.PhoneActivity;
import com.alsarex.cn.brand_union.R;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

import app.model.CountedText;
import app.network.ResponseObserver;
import app.user.UserStore;
import util.ToastUtils;
import app.utils.sdk.AppHelpers;

public final class LoginCallback extends ResponseObserver<UserBean> {
    /**
     * This activity supplies strings, toasts and navigation, and it is finished only after a
     * completed login.
     */
    public final LoginActivity activity;

    public LoginCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onFailure(@Nullable Throwable th) {
        ActivityUtils.dismissLoading();
        // Any transport error shows the generic network error text, never a server message.
        ToastUtils.getInstance(this.activity.getApplicationContext()).show(this.activity.getString(R.string.net_error));
    }

    @Override
    public void onSuccess(@Nullable BaseResponse<UserBean> baseResponse) {
        ActivityUtils.dismissLoading();
        if (baseResponse == null || !baseResponse.isSuccess()) {
            ToastUtils toastUtils = ToastUtils.getInstance(this.activity.getApplicationContext());
            // A null response passes a null message here, while an unsuccessful one passes the
            // server's message.
            AppHelpers.appendAndShow(AppHelpers.builderOf(""), baseResponse != null ? baseResponse.getMsg() : null, toastUtils);
            return;
        }
        UserBean userBean = baseResponse.getData();
        String str = null;
        // A null userBean also takes this branch, because its phone reads as null; past this
        // branch userBean is always non-null.
        if (TextUtils.isEmpty(userBean != null ? userBean.phone : null)) {
            // No phone bound yet: go bind one first
            LoginActivity loginActivity = this.activity;
            // Nothing is written to UserStore and this activity is not finished on this path.
            Integer type = 1;
            String uid = userBean != null ? userBean.userid : null;
            String token = userBean != null ? userBean.token : null;
            Intent intent = new Intent(loginActivity, PhoneActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("uid", uid);
            intent.putExtra("token", token);
            loginActivity.startActivity(intent);
            return;
        }
        SensorsDataAPI.sharedInstance().login(userBean != null ? userBean.userid : null);
        UserStore.getInstance().setUserId(userBean != null ? userBean.userid : null);
        UserStore.getInstance().setUserName(userBean != null ? userBean.username : null);
        UserStore.getInstance().setUserMoney(userBean != null ? userBean.money : null);
        UserStore.getInstance().setUserPhoto(userBean != null ? userBean.header : null);
        UserStore.getInstance().setUserToken(userBean != null ? userBean.token : null);
        UserStore.getInstance().setShareCode(userBean != null ? userBean.share_code : null);
        UserStore.getInstance().setUserSignature(userBean != null ? userBean.desc : null);
        UserStore userStore = UserStore.getInstance();
        if (userBean != null) {
            str = userBean.user_level_icon;
        }
        userStore.setUserLevelUrl(str);
        ToastUtils.getInstance(this.activity.getApplicationContext()).show(R.string.login_success);
        CountedText countedText = new CountedText();
        countedText.value = 9001;
        // Subscribers receive a CountedText whose value is 9001, posted only after every UserStore
        // field has been set.
        EventBus.getDefault().post(countedText);
        // finish runs last, after the store writes, the toast and the event.
        this.activity.finish();
    }
}

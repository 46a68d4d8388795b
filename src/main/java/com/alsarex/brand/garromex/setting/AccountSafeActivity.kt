/*
 * An account screen where initData loads the user profile, masks the phone number and stores any
 * linked WeChat name in wxUsername. Both updateWechatDesc and the WeChat row's click handler read
 * wxUsername. With no name, a click starts a WeChat auth request, and onLoginEvent later receives
 * the code as a CountedText event and posts it to the bind endpoint. With a name, a confirmation
 * dialog sends the unbind request. Separate observer classes handle server replies, and
 * showBindToast reuses ToastUtils' shared toast to confirm a bind.
 */
package com.alsarex.brand.garromex.setting

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import app.api.UserService
import app.model.CountedText
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.rx.IoToMainTransformer
import util.ToastUtils
import app.ui.binding.ActivityAccountSafeBinding
import app.ui.dialog.CommonDialog
import app.ui.handler.AccountSafeFinishListener
import app.ui.handler.AnalyticsClickListener
import app.ui.handler.UnbindResultObserver
import app.ui.handler.UserLoginObserver
import app.user.UserStore
import app.utils.ActivityUtils
import com.library.common.base.BaseActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.UserBean
import com.alsarex.cn.brand_union.R
import com.youth.banner.util.LogUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountSafeActivity : BaseActivity<ViewBinding>() {

    /**
     * An empty string means no WeChat account is linked, and every WeChat-row branch tests
     * isEmpty(). Only a successful user-info response fills it.
     */
    var wxUsername = ""

    override fun createBinding(): ViewBinding? {
        return ActivityAccountSafeBinding.inflate(
            layoutInflater,
            null,
            false
        )
    }

    override fun initListener() {
        // Enables event delivery to onLoginEvent, which needs it to receive the WeChat auth
        // result.
        eventBusEnabled = true

        val binding = viewBinding as ActivityAccountSafeBinding
        binding.titleBar.toolBarTitle.text = getString(R.string.account_safe)
        binding.titleBar.rightImage.setOnClickListener(AccountSafeFinishListener(this))
        binding.scevPhoneNumber.setOnClickListener(AnalyticsClickListener.instance)
        binding.scevWechat.setOnClickListener {
            if (wxUsername.isEmpty()) {
                val api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID")
                // Without WeChat installed, only a toast appears and no request is sent.
                if (api.isWXAppInstalled) {
                    val req = SendAuth.Req()
                    // The auth response does not return through sendReq; onLoginEvent receives the
                    // code afterwards.
                    req.scope = "snsapi_userinfo"
                    req.state = "anything"
                    api.sendReq(req)
                } else {
                    ToastUtils.create(this).showText("请先安装微信")
                }
            } else {
                val commonDialog = CommonDialog(this)
                commonDialog.setTitle(getText(R.string.wechat_unbind_title).toString())
                commonDialog.setLeftText(getText(R.string.cancel).toString())
                commonDialog.setLeftTextColor(resources.getColor(R.color.black))
                // The safe calls skip the bold styling if the dialog's binding is still null.
                commonDialog.binding?.titleText?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                commonDialog.setRightText(getText(R.string.unbind).toString())
                commonDialog.setRightTextColor(resources.getColor(R.color.black2))
                commonDialog.binding?.subtitleText?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // The lambda shows loading, sends a signed empty parameter set to unbindWx and
                // hands the result to UnbindResultObserver. bindLifecycle ties the request to this
                // activity.
                commonDialog.onCreate = {
                    ActivityUtils.showLoading(this)
                    val requestParams = RequestParams()
                    ApiClient.getInstance().createService(
                        UserService::class.java
                    ).unbindWx(requestParams.buildSignedParams())
                        .compose(IoToMainTransformer())
                        .compose(bindLifecycle())
                        .subscribe(UnbindResultObserver(this@AccountSafeActivity))
                }
                commonDialog.show()
            }
        }
    }

    override fun initData() {
        val requestParams = RequestParams()

        ApiClient.getInstance().createService(
            UserService::class.java
        )
            .getUserInfo(requestParams.buildSignedParams())
            .compose(IoToMainTransformer())
            .compose(bindLifecycle())
            .subscribe(object : ResponseObserver<UserBean>() {
                // Any failure shows an error toast and closes the screen, so the rows never stay
                // without account data.
                override fun onFailure(e: Throwable?) {
                    LogUtils.d(e.toString())
                    ToastUtils.create(this@AccountSafeActivity)
                        .showText(this@AccountSafeActivity.getText(R.string.error_toast_get_user_info).toString())
                    finish()
                }

                override fun onSuccess(t: BaseResponse<UserBean>?) {
                    if (t != null) {
                        // Phone numbers of 8 or more characters have indices 3 to 6 replaced, so
                        // 12345678901 becomes 123****8901. Shorter numbers are shown unchanged.
                        if (t.isSuccess) {
                            (viewBinding as ActivityAccountSafeBinding).scevPhoneNumber.setDescText(
                                if (t.data.phone.length >= 8) t.data.phone.replaceRange(
                                    3, 7, "****"
                                ) else t.data.phone
                            )
                            // A null or empty wxusername leaves the field empty. Otherwise the
                            // level icon URL is also saved to UserStore, so it is stored only when
                            // a WeChat name exists.
                            wxUsername = if (t.data.wxusername.isNullOrEmpty()) "" else {
                                UserStore.getInstance().userLevelUrl = t.data.user_level_icon
                                t.data.wxusername
                            }
                            updateWechatDesc()

                            // Returns past the shared failure path below; a null response or
                            // isSuccess false falls through to the toast and finish.
                            return
                        }
                    }
                    ToastUtils.create(this@AccountSafeActivity)
                        .showText(this@AccountSafeActivity.getText(R.string.error_toast_get_user_info).toString())
                    finish()
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: CountedText) {
        // Only value 9000 starts binding, with label used as the code; any other value closes this
        // screen.
        if (event.value == 9000) {
            val wechatCode = event.label
            ActivityUtils.showLoading(this)

            val requestParams = RequestParams()
            // The code goes into params before buildSignedParams is called.
            requestParams.params.put("code", wechatCode)
            ApiClient.getInstance().createService(
                UserService::class.java
            )
                .bindWx(requestParams.buildSignedParams())
                .compose(IoToMainTransformer())
                .compose(bindLifecycle())
                .subscribe(UserLoginObserver(this))
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the WeChat row each time the screen resumes, from whatever wxUsername holds at
        // that moment. Before the user-info reply arrives, that is the unbound text.
        updateWechatDesc()
    }

    /**
     * An empty name shows the go_bind text in black1; otherwise the name itself appears in black2.
     */
    fun updateWechatDesc() {
        val binding = viewBinding as ActivityAccountSafeBinding
        binding.scevWechat.setDescText(
            if (wxUsername.isEmpty()) getText(R.string.go_bind).toString() else wxUsername
        )
        binding.scevWechat.setDescTextColor(
            resources.getColor(
                if (wxUsername.isEmpty()) R.color.black1 else R.color.black2
            )
        )
    }

    companion object {
        @JvmStatic
        fun showBindToast(activity: AccountSafeActivity, username: String) {
            val toastUtils = ToastUtils.create(activity)
            try {
                if (ToastUtils.toast != null) {
                    // Cancels the current toast first so the reused one shows the new text and
                    // WeChat icon, centred, for a short duration.
                    toastUtils.cancel()
                    ToastUtils.toastText.text = username
                    ToastUtils.toastIcon.visibility = View.VISIBLE
                    ToastUtils.toastIcon.setBackgroundResource(R.drawable.icon_toast_wechat_bind)
                    ToastUtils.toast.setGravity(
                        Gravity.CENTER,
                        0,
                        0
                    )
                    ToastUtils.toast.duration = Toast.LENGTH_SHORT
                    ToastUtils.toast.show()
                }
            } catch (e: Exception) {
            }
        }
    }
}

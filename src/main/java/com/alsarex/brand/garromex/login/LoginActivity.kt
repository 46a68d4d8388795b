/*
 * Shows the login choice screen with WeChat and phone buttons and an agreement notice in which
 * both agreement names are bold and carry their own spans. Each screen view and button click is
 * reported to the Sensors analytics SDK with the current page path and the previous activity. A
 * WeChat tap sends an authorization request to the WeChat app. Later, onLoginEvent receives a
 * CountedText event on the main thread and, when its value is 9000, sends the label as the code to
 * the server through login. The phone button opens PhoneActivity with type 2.
 */
package com.alsarex.brand.garromex.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import androidx.viewbinding.ViewBinding
import app.utils.ActivityUtils
import com.library.common.base.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.alsarex.cn.brand_union.R
import app.ui.binding.ActivityLoginBinding
import app.model.CountedText
import app.network.ApiClient
import app.network.RequestParams
import app.api.UserService
import app.login.LoginCallback
import app.login.PrivacyPolicySpan
import app.login.UserAgreementSpan
import app.rx.IoToMainTransformer
import util.ToastUtils
import ui.ActivityManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class LoginActivity : BaseActivity<ActivityLoginBinding>(), View.OnClickListener {

    override fun createBinding(): ActivityLoginBinding = ActivityLoginBinding.inflate(layoutInflater)

    override fun initView() {
        eventBusEnabled = true
        (viewBinding as ActivityLoginBinding).ivWechatLogin.setOnClickListener(this)
        (viewBinding as ActivityLoginBinding).ivPhoneLogin.setOnClickListener(this)
        (viewBinding as ActivityLoginBinding).tvLoginXieyi.apply {
            var userXieyi = getString(R.string.user_xieyi)
            var privacyXieyi = getString(R.string.privacy_xieyi)
            // Both names are formatted into the notice and then found again with indexOf, so the
            // notice string must contain each of them. A missing name yields -1 and invalid span
            // bounds.
            val noticeText = String.format(getString(R.string.login_notice), userXieyi, privacyXieyi)
            val user = SpannableString(noticeText)
            var startIndex = noticeText.indexOf(userXieyi)
            var endIndex = startIndex + userXieyi.length
            user.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            user.setSpan(UserAgreementSpan(this@LoginActivity), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            startIndex = noticeText.indexOf(privacyXieyi)
            endIndex = startIndex + privacyXieyi.length
            user.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            user.setSpan(PrivacyPolicySpan(this@LoginActivity),
                    startIndex, startIndex + privacyXieyi.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text = user
            // The movement method passes taps on the text to the spans set above. The transparent
            // highlight avoids a coloured flash over the tapped span.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
        val properties = JSONObject()
        // The escaped dollar sign keeps $url as a literal key name rather than a string template.
        properties.put("\$url", "登录/选择登录方式页/")
        properties.put("upperLevel_url", ActivityManager.getInstance().upperActivity)
        SensorsDataAPI.sharedInstance().track("ListAppViewScreen", properties)
    }

    override fun initData() {

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_wechat_login -> {
                val properties = JSONObject()
                properties.put("business", "登录")
                properties.put("\$url", "登录/登录方式页/")
                properties.put("model_name", "按钮")
                properties.put("button_name", "微信")
                properties.put("upperLevel_url", ActivityManager.getInstance().upperActivity)
                SensorsDataAPI.sharedInstance().track("ListModelClick", properties)
                val wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
                // When WeChat is not installed, only a toast appears. Otherwise the request leaves
                // the app, and no reply is handled in this method.
                if (wxapi.isWXAppInstalled) {
                    //向微信发起请求，获取授权凭证
                    val req = SendAuth.Req()
                    //获取用户信息
                    req.scope = "snsapi_userinfo"
                    req.state = "anything"
                    wxapi.sendReq(req)
                } else {
                    ToastUtils.getInstance(this).showToast("请先安装微信")
                }
            }
            R.id.iv_phone_login -> {
                val properties = JSONObject()
                properties.put("business", "登录")
                properties.put("\$url", "登录/登录方式页/")
                properties.put("model_name", "按钮")
                properties.put("button_name", "手机号")
                properties.put("upperLevel_url", ActivityManager.getInstance().upperActivity)
                SensorsDataAPI.sharedInstance().track("ListModelClick", properties)
                val intent = Intent(this, PhoneActivity::class.java)
                // Type 2 selects PhoneLoginFragment in PhoneActivity.
                intent.putExtra("type", 2)
                startActivity(intent)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: CountedText) {
        // Only a value of 9000 leads to the login request; any other value closes this screen.
        if (event.value == 9000) {
            login(event.label)
        } else {
            finish()
        }
    }

    /**
     * 微信登录
     */
    private fun login(code: String) {
        // The request is signed, moved off the main thread and back again by IoToMainTransformer,
        // and tied to this activity's lifecycle. Its result goes to LoginCallback, which receives
        // this activity. The loading indicator is not dismissed in this method.
        ActivityUtils.showLoading(this)
        val params = RequestParams().put("code", code)
        ApiClient.getInstance().createService(UserService::class.java)
                .wxLogin(params.buildSignedParams())
                .compose(IoToMainTransformer()).compose(bindLifecycle())
                .subscribe(LoginCallback(this))
    }

    companion object {
        const val DEFAULT_TYPE = 0

        @JvmStatic
        fun start(context: Context) {
            // Opens the screen without extras.
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}

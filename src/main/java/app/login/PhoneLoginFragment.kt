/*
 * Drives a two-step phone login screen: phoneRoot collects the number and asks the server for a
 * code, then verifyRoot takes the code and an optional invite code and sends the signed login
 * request. Clicks and the host activity's back key go through the same back logic, which returns
 * from the code step to the number step and stops the countdown. The countdown lives in
 * handleMessage, which reposts itself once a second through timer until countdown reaches 0. The
 * state shared with the helper classes is verifyCode, phone and inviteCode, together with the
 * viewBinding cast to FragmentPhoneLoginBinding.
 */
package app.login

import android.app.Activity
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.utils.ActivityUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.component.VerificationCodeView
import com.alsarex.brand.garromex.component.ZPhoneEditText
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.UserBean
import com.alsarex.brand.garromex.login.PhoneActivity
import com.alsarex.cn.brand_union.R
import app.databinding.FragmentPhoneLoginBinding
import app.network.RequestParams
import app.api.UserService
import app.tracking.ClickTracker
import app.thread.CallbackHandler
import ui.ActivityManager
import ui.MultipleViewFragment
import app.utils.sdk.AppHelpers

class PhoneLoginFragment : MultipleViewFragment<ViewBinding>(),
    View.OnFocusChangeListener,
    Handler.Callback, View.OnClickListener, PhoneActivity.BackListener {
    /**
     * Created in initView and cleared in onDestroy; each use goes through ?., so calls made before
     * initView do nothing.
     */
    var timer: CallbackHandler? = null
    var verifyCode: String? = ""
    /**
     * Sent as the phone parameter of both the code request and the login request; nothing in this
     * class assigns it.
     */
    var phone = ""
    /**
     * Matches an 11-character string made of "1", one digit from 3 to 9, and then nine more
     * digits.
     */
    val phonePattern = "[1][3456789][0-9]{9}".toRegex()
    var inviteCode: String? = ""

    /**
     * Seconds left before the code can be resent; each tick lowers it by one, and it goes back to
     * 60 only when a tick finds it at 0.
     */
    var countdown: Int = 60
    /**
     * The only Message.what code that handleMessage reacts to; messages with any other code are
     * ignored.
     */
    var countdownMessage = 10001

    /**
     * Sends one tracking event with this page's URL property and the simple class name of the
     * activity below the current one. That name is an empty string when the stack is null or holds
     * one entry or fewer.
     */
    override fun initData() {
        val properties = AppHelpers.newJsonPair("\$url", "登录/手机号登录页/")
        val activityManager = ActivityManager.getInstance()
        val activityStack = activityManager.activityStack
        // The size guard ensures there are at least two entries before the offset -2 lookup and
        // the cast to Activity.
        val upperActivity = if (activityStack == null || activityStack.size <= 1) {
            ""
        } else {
            (AppHelpers.stackElementFromEnd(activityManager.activityStack, -2) as Activity).javaClass.simpleName
        }
        AppHelpers.trackEvent(
            upperActivity,
            "ActivityManager.getInstance().upperActivity",
            properties,
            "upperLevel_url",
            upperActivity,
            "ListAppViewScreen",
            properties
        )
    }

    /**
     * Wires the views to this fragment. Focus changes on the two text fields update the highlight,
     * and the five clickable views route to onClick. LoginPhoneTextWatcher watches the phone text,
     * and VerifyCodeListener passes the finished code back into verifyCode.
     */
    override fun initView() {
        with(viewBinding as FragmentPhoneLoginBinding) {
            etPhone.onFocusChangeListener = this@PhoneLoginFragment
            etInvite.onFocusChangeListener = this@PhoneLoginFragment
            clearPhone.setOnClickListener(this@PhoneLoginFragment)
            btnConfirm.setOnClickListener(this@PhoneLoginFragment)
            btnBack.setOnClickListener(this@PhoneLoginFragment)
            tvNotice.setOnClickListener(this@PhoneLoginFragment)
            btnLogin.setOnClickListener(this@PhoneLoginFragment)

            with(etPhone) {
                externalWatcher = LoginPhoneTextWatcher(this@PhoneLoginFragment)
            }

            with(verifyCodeView) {
                setOnCodeFinishListener(VerifyCodeListener(this@PhoneLoginFragment))
            }
        }
        // The cast requires the fragment to be hosted by PhoneActivity; any other host, or no
        // activity at all, makes initView throw.
        with(activity) {
            (this as PhoneActivity).backListener = this@PhoneLoginFragment
        }
        //初始化计时器
        timer = CallbackHandler(this)
    }

    /**
     * Goes back to the number step. verifyRoot is made INVISIBLE rather than GONE, so it keeps its
     * layout space. The code boxes are emptied from the last to the first, so the final
     * requestFocus lands on box 0 once every box is blank. This assumes the first codeLength
     * children of verifyCodeView are EditTexts.
     */
    fun showPhoneInput() {
        with(viewBinding as FragmentPhoneLoginBinding) {
            with(phoneRoot) {
                visibility = View.VISIBLE
            }
            with(verifyRoot) {
                visibility = View.INVISIBLE
            }

            with(verifyCodeView) {
                for (index in codeLength - 1 downTo 0) {
                    val editText = getChildAt(index) as EditText
                    editText.setText("")
                    if (index == 0) {
                        if (showCursor) {
                            editText.isCursorVisible = true
                        } else {
                            editText.isCursorVisible = false
                        }
                        editText.requestFocus()
                    }
                }
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        with(viewBinding as FragmentPhoneLoginBinding) {
            when (v?.id) {
                R.id.btn_back -> {
                    if (verifyRoot.visibility == View.VISIBLE) {
                        showPhoneInput()
                        // Passing null drops every pending message, which stops the countdown;
                        // countdown itself keeps its current value.
                        timer?.removeCallbacksAndMessages(null)
                    } else {
                        ActivityUtils.hideKeyboard(activity)
                        activity?.finish()
                    }
                }
                // Both the confirm button and the resend notice send the same request.
                // putAndResolveString puts phone into paramMap and returns the UserService used
                // for sendCode, so the phone is in the map before buildSignedParams signs it.
                R.id.btn_confirm, R.id.tv_notice -> {
                    //发送验证码
                    ClickTracker.trackVerificationCode(false)
                    ActivityUtils.showLoading(activity)
                    val params = RequestParams()
                    AppHelpers.applyTransformer(
                        (AppHelpers.putAndResolveString(params.paramMap, "phone", phone, UserService::class.java) as UserService)
                            .sendCode(params.buildSignedParams())
                    )
                        .compose(bindToLifecycle<BaseResponse<Any>>())
                        .subscribe(LoginSendCodeCallback(this@PhoneLoginFragment))

                }
                // The login button is enabled only by VerifyCodeListener once the code is
                // complete, so verifyCode is normally set by the time this runs. The invite text
                // is stored in inviteCode and sent as share_code; when the text is null, null is
                // sent.
                R.id.btn_login -> {
                    //手机号登陆
                    ActivityUtils.hideKeyboard(activity)
                    ActivityUtils.showLoading(activity)
                    val params = RequestParams()
                    params.paramMap.put("phone", phone)
                    params.paramMap.put("code", verifyCode)
                    val string = etInvite.text?.toString()
                    inviteCode = string
                    AppHelpers.applyTransformer(
                        (AppHelpers.putAndResolveString(params.paramMap, "share_code", string, UserService::class.java) as UserService)
                            .login(params.buildSignedParams())
                    )
                        .compose(bindToLifecycle<BaseResponse<UserBean>>())
                        .subscribe(PhoneLoginCallback(this@PhoneLoginFragment))
                }
                R.id.clear_phone -> {
                    // Clearing the text triggers LoginPhoneTextWatcher, which hides this button,
                    // disables confirm and resets the countdown.
                    etPhone.setText("")
                }
            }
        }
        // Runs for every click, including ids that no branch above handles.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Called by PhoneActivity through BackListener; it repeats the btn_back branch of onClick, so
     * both back paths behave the same.
     */
    override fun onBack() {
        with(viewBinding as FragmentPhoneLoginBinding) {
            if (verifyRoot.visibility == View.VISIBLE) {
                showPhoneInput()
                timer?.removeCallbacksAndMessages(null)
            } else {
                ActivityUtils.hideKeyboard(activity)
                activity?.finish()
            }
        }
    }

    /**
     * Each countdown tick lowers countdown and shows it, for example "59s " followed by the resend
     * text, then posts the next tick 1000 ms later. The tick that finds countdown at 0 sets it
     * back to 60, re-enables tvNotice and returns true, so no further tick is posted. Every other
     * path returns false.
     */
    override fun handleMessage(msg: Message): Boolean {
        with(viewBinding as FragmentPhoneLoginBinding) {
            if (msg.what == countdownMessage) {
                if (countdown == 0) {
                    countdown = 60

                    //重新发送验证码
                    tvNotice.isEnabled = true
                    tvNotice.text = getString(R.string.resend_code)

                    timer?.removeCallbacksAndMessages(null)

                    return true
                }
                countdown--
                tvNotice.text = AppHelpers.newBuilderAfterViewCheck(tvNotice, "viewBinding.tvNotice")
                    .append(countdown)
                    .append("s ")
                    .append(getString(R.string.resend_code))
                    .toString()
                timer?.sendEmptyMessageDelayed(countdownMessage, 1000)
            }
        }
        return false
    }

    /**
     * Inflates the layout without a parent and looks up each view by id. A missing id throws a
     * NullPointerException that names the resource, so a layout change fails here and not later.
     */
    override fun createBinding(): ViewBinding {
        val view =
            layoutInflater.inflate(R.layout.fragment_phone_login, null, false)
        val bindTitle =
            view.findViewById<TextView>(R.id.bind_title) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.bind_title)}"
            )
        val btnBack =
            view.findViewById<ImageView>(R.id.btn_back) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.btn_back)}"
            )
        val btnConfirm =
            view.findViewById<Button>(R.id.btn_confirm) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.btn_confirm)}"
            )
        val btnLogin =
            view.findViewById<Button>(R.id.btn_login) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.btn_login)}"
            )
        val clearPhone =
            view.findViewById<ImageView>(R.id.clear_phone) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.clear_phone)}"
            )
        val etInvite =
            view.findViewById<EditText>(R.id.et_invite) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.et_invite)}"
            )
        val etPhone =
            view.findViewById<ZPhoneEditText>(R.id.et_phone) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.et_phone)}"
            )
        val inviteLayout =
            view.findViewById<LinearLayout>(R.id.invite_layout) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.invite_layout)}"
            )
        val line1 = view.findViewById<View>(R.id.line1) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(R.id.line1)}"
        )
        val phoneLayout =
            view.findViewById<LinearLayout>(R.id.phone_layout) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.phone_layout)}"
            )
        val phoneRoot =
            view.findViewById<ConstraintLayout>(R.id.phone_root) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.phone_root)}"
            )
        val tvNotice =
            view.findViewById<TextView>(R.id.tv_notice) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.tv_notice)}"
            )
        val verifyCodeView =
            view.findViewById<VerificationCodeView>(R.id.verify_code_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(R.id.verify_code_view)}"
                )
        val verifyRoot =
            view.findViewById<ConstraintLayout>(R.id.verify_root) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.verify_root)}"
            )

        // The arguments are positional, and several share a type (two ImageViews, two Buttons, two
        // ConstraintLayouts), so swapping two of them still compiles but binds the wrong views.
        return FragmentPhoneLoginBinding(
            view as ConstraintLayout,
            bindTitle,
            btnBack,
            btnConfirm,
            btnLogin,
            clearPhone,
            etInvite,
            etPhone,
            inviteLayout,
            line1,
            phoneLayout,
            phoneRoot,
            tvNotice,
            verifyCodeView,
            verifyRoot
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending ticks so handleMessage never runs against a destroyed fragment.
        timer?.removeCallbacksAndMessages(null)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        with(viewBinding as FragmentPhoneLoginBinding) {
            when (v?.id) {
                R.id.btn_back -> {
                    ActivityUtils.hideKeyboard(activity)
                    activity?.finish()
                }
                // Only gaining focus changes the highlight; losing focus is ignored, because the
                // field that gains focus sets both flags.
                R.id.et_phone -> {
                    if (hasFocus) {
                        phoneLayout.isSelected = true
                        inviteLayout.isSelected = false
                    }
                }
                R.id.et_invite -> {
                    if (hasFocus) {
                        phoneLayout.isSelected = false
                        inviteLayout.isSelected = true
                    }
                }
            }
        }
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}

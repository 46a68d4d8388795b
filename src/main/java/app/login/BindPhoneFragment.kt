/*
 * Drives the bind-phone screen: the user enters a phone number, an SMS code and optionally an
 * invite code, then confirms to bind the phone to the account given by the uid and token from the
 * fragment arguments. Text watchers mirror the phone and code fields into the mutable fields here
 * and toggle the send-code and confirm buttons. SendCodeCallback starts a one-second countdown
 * through the handler, and handleMessage advances it. Network calls run on the IO pool, deliver on
 * the main thread and are tied to the fragment lifecycle.
 */
package app.login

import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.UserService
import app.network.ApiClient
import app.network.RequestParams
import app.thread.CallbackHandler
import app.rx.IoThreadPool
import app.tracking.ClickTracker
import app.ui.binding.FragmentBindPhoneBinding
import app.utils.ActivityUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.alsarex.brand.garromex.component.ZPhoneEditText
import com.alsarex.cn.brand_union.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import ui.ActivityManager
import ui.MultipleViewFragment

/**
 * The fragment is its own click, focus and handler callback, so every listener registered in
 * initView routes back into this one object.
 */
class BindPhoneFragment : MultipleViewFragment<FragmentBindPhoneBinding>, View.OnClickListener, View.OnFocusChangeListener, Handler.Callback {
    /**
     * Created in initView and null before it; the safe calls here and in the callbacks skip tick
     * handling until it exists.
     */
    var handler: CallbackHandler? = null
    /**
     * uid and token are read from the arguments in initView and sent unchanged with the bind
     * request.
     */
    var uid: String? = ""
    var token: String? = ""
    /**
     * code and phone are written only by CodeTextWatcher and PhoneTextWatcher; phone holds the
     * number with whitespace removed, and the requests use it instead of the raw field text.
     */
    var code: String? = ""
    var phone: String? = ""
    var inviteCode: String? = ""
    /**
     * Seconds left before send-code may be pressed again. The value 60 means no countdown is
     * running, and PhoneTextWatcher enables send-code only at that value.
     */
    var countdown: Int = 60
    /**
     * The what value of every countdown tick; handleMessage ignores messages with any other value.
     */
    var countdownMessage: Int = 10001
    /**
     * Matched against the whole string: 11 digits, starting with 1 and then one of 3 to 9. For
     * example 13812345678 matches, while 12812345678 or a 10-digit number does not.
     */
    val PHONE_PATTERN: Regex = Regex("[1][3456789][0-9]{9}")

    constructor()

    /**
     * Inflates the layout without a parent and looks up each required view in turn. id always
     * holds the last id tried, so when a lookup returns null the nested checks fall through and
     * the exception names the first missing view.
     */
    override fun createBinding(): FragmentBindPhoneBinding {
        val view = this.layoutInflater.inflate(R.layout.fragment_bind_phone, null as ViewGroup?, false)
        var id = R.id.bind_tip
        val bindTip = view.findViewById(R.id.bind_tip) as TextView?
        if (null != bindTip) {
            id = R.id.bind_title
            val bindTitle = view.findViewById(R.id.bind_title) as TextView?
            if (null != bindTitle) {
                id = R.id.btn_back
                val closeImage = view.findViewById(R.id.btn_back) as ImageView?
                if (null != closeImage) {
                    id = R.id.btn_confirm
                    val loginButton = view.findViewById(R.id.btn_confirm) as Button?
                    if (null != loginButton) {
                        id = R.id.btn_get_code
                        val titleText = view.findViewById(R.id.btn_get_code) as TextView?
                        if (null != titleText) {
                            id = R.id.clear_phone
                            val phoneClearImage = view.findViewById(R.id.clear_phone) as ImageView?
                            if (null != phoneClearImage) {
                                id = R.id.et_invite
                                val phoneField = view.findViewById(R.id.et_invite) as EditText?
                                if (null != phoneField) {
                                    id = R.id.et_password
                                    val codeField = view.findViewById(R.id.et_password) as EditText?
                                    if (null != codeField) {
                                        id = R.id.et_phone
                                        val phoneEditText = view.findViewById(R.id.et_phone) as ZPhoneEditText?
                                        if (null != phoneEditText) {
                                            id = R.id.invite_layout
                                            val thirdPanel = view.findViewById(R.id.invite_layout) as LinearLayout?
                                            if (null != thirdPanel) {
                                                id = R.id.iv_pwd
                                                val logoImage = view.findViewById(R.id.iv_pwd) as ImageView?
                                                if (null != logoImage) {
                                                    id = R.id.line1
                                                    val firstPanel = view.findViewById(R.id.line1) as View?
                                                    if (null != firstPanel) {
                                                        id = R.id.line2
                                                        val secondPanel = view.findViewById(R.id.line2) as View?
                                                        if (null != secondPanel) {
                                                            id = R.id.password_layout
                                                            val remSplit = view.findViewById(R.id.password_layout) as LinearLayout?
                                                            if (null != remSplit) {
                                                                id = R.id.phone_layout
                                                                val remLayout = view.findViewById(R.id.phone_layout) as LinearLayout?
                                                                if (null != remLayout) {
                                                                    // The views are passed by position in lookup order,
                                                                    // and that order must match the binding
                                                                    // constructor's parameter order.
                                                                    return FragmentBindPhoneBinding(
                                                                        view as ConstraintLayout,
                                                                        bindTip,
                                                                        bindTitle,
                                                                        closeImage,
                                                                        loginButton,
                                                                        titleText,
                                                                        phoneClearImage,
                                                                        phoneField,
                                                                        codeField,
                                                                        phoneEditText,
                                                                        thirdPanel,
                                                                        logoImage,
                                                                        firstPanel,
                                                                        secondPanel,
                                                                        remSplit,
                                                                        remLayout
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        // If the arguments are missing, uid and token stay null and are put into the bind request
        // params as null.
        uid = arguments?.getString("uid")
        token = arguments?.getString("token")
        viewBinding.clearPhone.setOnClickListener(this)
        viewBinding.btnGetCode.setOnClickListener(this)
        viewBinding.btnConfirm.setOnClickListener(this)
        viewBinding.btnBack.setOnClickListener(this)
        viewBinding.etPhone.onFocusChangeListener = this
        viewBinding.etPassword.onFocusChangeListener = this
        viewBinding.etInvite.onFocusChangeListener = this
        // SendCodeCallback and PhoneTextWatcher reach the handler only through safe calls, so no
        // countdown tick can be scheduled or cleared before this line has run.
        handler = CallbackHandler(this)
        viewBinding.etPhone.externalWatcher = PhoneTextWatcher(this)
        viewBinding.etPassword.addTextChangedListener(CodeTextWatcher(this))

        // Reports a screen view to Sensors Analytics with this page's url label and the previous
        // activity taken from ActivityManager.
        val `$autotrack_property` = JSONObject()
        `$autotrack_property`.put("\$url", "登录/绑定手机号页/")
        val upperActivity = ActivityManager.getInstance().upperActivity
        `$autotrack_property`.put("upperLevel_url", upperActivity)
        SensorsDataAPI.sharedInstance().track("ListAppViewScreen", `$autotrack_property`)
    }

    override fun initData() {

    }

    /**
     * Both request branches show the loading indicator first; their callbacks dismiss it on
     * success and on failure.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id
        val viewBinding = viewBinding
        when{
            viewId == R.id.clear_phone -> {
                viewBinding.etPhone.setText("")
            }

            viewId == R.id.btn_get_code -> {
                ClickTracker.trackVerificationCode(true)
                ActivityUtils.showLoading(activity)
                val params = RequestParams()
                // Sends the whitespace-stripped number stored by PhoneTextWatcher, not the raw
                // field text.
                params.paramMap.put("phone", phone)
                // compose(bindToLifecycle()) ties the subscription to this fragment's lifecycle
                // before the callback subscribes.
                ApiClient.instance!!.createService(UserService::class.java)
                    .sendCode(params.buildSignedParams())
                    .subscribeOn(Schedulers.from(IoThreadPool.executor))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(SendCodeCallback(this))
            }
            viewId == R.id.btn_confirm -> {
                ActivityUtils.showLoading(activity)
                val params = RequestParams()
                params.paramMap.put("userid", uid)
                params.paramMap.put("token", token)
                params.paramMap.put("phone", phone)
                params.paramMap.put("code", code)
                // No watcher mirrors the invite field, so it is read at click time; an empty field
                // sends an empty share_code.
                inviteCode = viewBinding.etInvite.text?.toString()
                params.paramMap.put("share_code", inviteCode)
                ApiClient.instance!!.createService(UserService::class.java)
                    .bindPhone(params.buildSignedParams())
                    .subscribeOn(Schedulers.from(IoThreadPool.executor))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(BindCallback(this))
            }
            viewId == R.id.btn_back -> {
                ActivityUtils.hideKeyboard(activity)
                activity?.finish()
            }

        }
    }

    /**
     * Each tick lowers countdown by one, updates the label and posts the next tick one second
     * later. Starting from 60, the tick SendCodeCallback posts one second after a successful send
     * shows 59s. The tick at 60 seconds shows 0s, and the tick at 61 seconds finds countdown at 0,
     * resets it to 60 and re-enables the button.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == countdownMessage) {
            // defaultCode is 0, so this branch ends the countdown.
            if (countdown == defaultCode) {
                countdown = 60
                viewBinding.btnGetCode.isEnabled = true
                viewBinding.btnGetCode.text = getString(R.string.resend_code)
                // Clears any queued ticks so that none restarts the count after the reset.
                handler?.removeCallbacksAndMessages(null)
                return true
            }
            countdown--
            viewBinding.btnGetCode.text = "${countdown}s ${getString(R.string.resend_code)}"
            handler?.sendEmptyMessageDelayed(countdownMessage, 1000L)
        }
        return false
    }

    /**
     * Without this, ticks still queued would run handleMessage against the binding of a destroyed
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Highlights only the container of the field that gained focus. Losing focus changes nothing,
     * because the field that gains focus next resets the other two.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v?.id) {
            R.id.btn_back -> {
                ActivityUtils.hideKeyboard(activity)
                activity?.finish()
            }
            R.id.et_phone -> {
                if (hasFocus) {
                    viewBinding.phoneLayout.isSelected = true
                    viewBinding.passwordLayout.isSelected = false
                    viewBinding.inviteLayout.isSelected = false
                }
            }
            R.id.et_password -> {
                if (hasFocus) {
                    viewBinding.phoneLayout.isSelected = false
                    viewBinding.passwordLayout.isSelected = true
                    viewBinding.inviteLayout.isSelected = false
                }
            }
            R.id.et_invite -> {
                if (hasFocus) {
                    viewBinding.phoneLayout.isSelected = false
                    viewBinding.passwordLayout.isSelected = false
                    viewBinding.inviteLayout.isSelected = true
                }
            }
        }
    }

    companion object {
        /**
         * The countdown value at which handleMessage stops counting and restores the send-code
         * button.
         */
        const val defaultCode: Int = 0
    }
}

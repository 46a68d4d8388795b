/*
 * Collects a student's authentication method (real-name or manual), sex, education, school and
 * interest tags, then submits them as one signed request. initData loads the interest list and
 * logs a page view. onClick routes each row to a dialog, picker or the school search screen, and
 * the next button checks fields in a fixed order. onActivityResult fills the shared fields from
 * returned intents, and authenticType then chooses between the authenticate and manualAuth
 * endpoints. Each interest tag lives both as a view in flowLayout and as an entry in hobbies, and
 * the submit reads only the list.
 */
package com.alsarex.brand.garromex.mine.authentic

import app.utils.ActivityUtils

import app.utils.sdk.AppHelpers

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView


import com.library.common.base.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.entity.AuthSuccessData
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.InterestData
import com.alsarex.brand.garromex.entity.SchoolBean
import com.alsarex.brand.garromex.mine.authentic.school.SearchSchoolActivity
import com.alsarex.cn.brand_union.R

import app.authentic.AuthSubmitCallback
import app.authentic.AuthTypeClickListener
import app.authentic.FieldTextUpdater
import app.authentic.InterestListCallback
import app.authentic.picker.AuthenticDialog
import app.authentic.picker.SingleSelectDialog
import app.api.UserService
import app.api.WelfareApi
import app.keyboard.KeyboardVisibilityHelper
import app.network.ApiClient
import app.network.RequestParams
import app.client.main.core.databinding.ActivityAuthenticationBinding
import app.rx.IoThreadPool
import util.ToastUtils
import ui.ActivityManager

import io.reactivex.Observable

import org.json.JSONObject

class AuthenticHomeActivity : BaseActivity<ActivityAuthenticationBinding>(), View.OnClickListener,
    TextView.OnEditorActionListener {

    /**
     * -1 means no method chosen yet; a real-name result sets 1 and a manual result sets 2.
     * btn_next refuses to submit while it is -1, and requires sex only when it is 2.
     */
    var authenticType = -1

    /**
     * Holds the sex display text; the submit maps "男" to "1" and any other value to "2", and a
     * real-name result clears it.
     */
    var sex = ""
    /**
     * idCard and realName are filled only by a real-name result and cleared by a manual result, so
     * the two methods' data are never both held.
     */
    var idCard = ""
    var realName = ""
    var education = ""
    var school: SchoolBean? = null
    /**
     * Set from a manual result's "files" extra and reset to "" by a real-name result; it is sent
     * only with manual authentication.
     */
    var files: String? = ""
    /**
     * Read from the launch intent; it is sent as "welfareid" only when non-empty.
     */
    var welfareId: String? = ""

    /**
     * onActivityResult compares these request codes to pick which handler fills the fields, so
     * they must stay distinct.
     */
    var requestSchool = 10000
    var requestRealName = 10001
    var requestManual = 10002

    /**
     * Created on first use and reused on later taps.
     */
    var authenticDialog: AuthenticDialog? = null

    /**
     * Selected interest labels in the order they were picked; the submit joins them in this order.
     */
    var hobbies = mutableListOf<String>()

    companion object {
        @JvmField
        val NOT_SET = 0

        @JvmStatic
        fun start(context: Context, welfareId: String?) {
            val intent = Intent(context, AuthenticHomeActivity::class.java)
            intent.putExtra("welfareId", welfareId)
            context.startActivity(intent)
        }
    }

    override fun createBinding(): ActivityAuthenticationBinding {
        return ActivityAuthenticationBinding.inflate(layoutInflater)
    }

    override fun initView() {
        toolbar.elevation = 1f
        toolBarTitle.text = getString(R.string.authentication)
        welfareId = intent.getStringExtra("welfareId")

        KeyboardVisibilityHelper(this).listener = object :
            KeyboardVisibilityHelper.VisibilityListener {
            override fun onKeyboardHidden() {
            }

            override fun onKeyboardShown() {
                // The scroll is posted 50 ms later rather than run at once, so the bottom of the
                // scroll view is shown after the keyboard appears.
                Handler().postDelayed({
                    viewBinding.nestedScrollview.fullScroll(View.FOCUS_DOWN)
                }, 50)
            }
        }
        viewBinding.llAuthentic.setOnClickListener(this)
        viewBinding.rlSchool.setOnClickListener(this)
        viewBinding.rlEducation.setOnClickListener(this)
        viewBinding.rlSex.setOnClickListener(this)
        viewBinding.btnNext.setOnClickListener(this)
        viewBinding.etHobby.setOnEditorActionListener(this)
    }

    override fun initData() {
        //兴趣列表
        val map = RequestParams().buildSignedParams()
        val interestObservable = ApiClient.getInstance().createService(WelfareApi::class.java)
            .getInterestData(map)

        AppHelpers.applyTransformer(interestObservable)
            .compose(this.bindLifecycle<BaseResponse<InterestData>>())
            .subscribe(InterestListCallback(this))

        val openParams = JSONObject()
        openParams.put("\$url", "白拿/身份认证页/")
        val activityManager = ActivityManager.getInstance()
        // Takes the screen just below this one on the stack. For example, with 3 activities the
        // index is 1. It is "" when the stack is null or holds only this screen.
        val upperLevelUrl =
            if (activityManager.activityStack != null && activityManager.activityStack.size > 1) activityManager.activityStack[activityManager.activityStack.size - 2].javaClass.simpleName else ""
        openParams.put("upperLevel_url", upperLevelUrl)
        SensorsDataAPI.sharedInstance().track("ListAppViewScreen", openParams)
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ll_authentic -> {
                val params = JSONObject()
                params.put("business", "白拿")
                params.put("\$url", "白拿/身份认证页/")
                params.put("model_name", "按钮")
                params.put("button_name", "立即认证")
                val activityManager = ActivityManager.getInstance()
                val upperLevelUrl =
                    if (activityManager.activityStack != null && activityManager.activityStack.size > 1) activityManager.activityStack[activityManager.activityStack.size - 2].javaClass.simpleName else ""
                params.put("upperLevel_url", upperLevelUrl)
                SensorsDataAPI.sharedInstance().track("ListModelClick", params)

                // The same dialog is shown again, and its click listener is reassigned after each
                // show.
                if (authenticDialog == null) {
                    authenticDialog = AuthenticDialog(this)
                }
                authenticDialog?.show()

                authenticDialog?.clickListener = AuthTypeClickListener(this)
            }

            R.id.rl_school -> {
                val intent = Intent(this, SearchSchoolActivity::class.java)
                startActivityForResult(intent, requestSchool)
            }

            R.id.rl_sex -> {
                val singleSelectDialog = SingleSelectDialog(this, 1)
                singleSelectDialog.show()
                singleSelectDialog.listener = FieldTextUpdater(this, 1)
            }

            R.id.rl_education -> {
                val singleSelectDialog = SingleSelectDialog(this, 2)
                singleSelectDialog.show()
                singleSelectDialog.listener = FieldTextUpdater(this, 2)
            }

            R.id.btn_next -> {
                // Checks run in order (method, sex for manual only, education, school, hobbies),
                // and only the first missing item is reported.
                if (authenticType == -1) {
                    ToastUtils.getInstance(applicationContext).show("请完成学生认证")
                } else if (authenticType == 2 && TextUtils.isEmpty(sex)) {
                    ToastUtils.getInstance(applicationContext).show("请选择性别")
                } else if (TextUtils.isEmpty(education)) {
                    ToastUtils.getInstance(applicationContext).show("请选择学历")
                } else if (school == null) {
                    ToastUtils.getInstance(applicationContext).show("请选择学校")
                } else if (hobbies.size == 0) {
                    ToastUtils.getInstance(applicationContext).show("请选择兴趣爱好")
                } else {
                    ActivityUtils.hideSoftInput(this)
                    val params = RequestParams()
                    params.params.put("school_id", school?.id)
                    params.params.put("school_name", school?.name)
                    params.params.put("education", education)
                    // Joins with a literal "$". For example, ["a","b","c"] becomes "a$b$c", and a
                    // single entry gets no separator.
                    val sbStr = StringBuilder()
                    for (i in 0 until hobbies.size) {
                        sbStr.append(hobbies[i])
                        if (i != hobbies.size - 1) {
                            sbStr.append("\$")
                        }
                    }
                    params.params.put("interests", sbStr.toString())
                    if (!TextUtils.isEmpty(welfareId))
                        params.params.put("welfareid", welfareId)

                    val submitObservable: Observable<BaseResponse<AuthSuccessData>>
                    //实名认证
                    if (authenticType == 1) {
                        params.params.put("idcard", idCard)

                        params.params.put("realname", realName)
                        submitObservable = ApiClient.getInstance()
                            .createService(UserService::class.java)
                            .authenticate(params.buildSignedParams())
                    } else {
                        params.params.put("files", files)

                        params.params.put("sex", if (sex == "男") "1" else "2")
                        submitObservable = ApiClient.getInstance()
                            .createService(UserService::class.java)
                            .manualAuth(params.buildSignedParams())
                    }

                    // The response goes to AuthSubmitCallback, and the subscription is bound to
                    // this screen's lifecycle.
                    AppHelpers.applyTransformer(submitObservable)
                        .compose(this.bindLifecycle<BaseResponse<AuthSuccessData>>())
                        .subscribe(AuthSubmitCallback(this))
                }
            }

            else -> {}
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A branch is chosen by request code and a non-null data intent alone.
        if (requestCode == requestSchool && data != null) {
            school = data.getSerializableExtra("data") as SchoolBean
            viewBinding.tvSchool.text = school?.name
        } else if (requestCode == requestRealName && data != null) {

            // Switching to real-name clears the manual fields and hides the sex row, since sex is
            // not required for type 1.
            authenticType = 1
            files = ""
            sex = ""

            realName = data.getStringExtra("key_name") as String
            idCard = data.getStringExtra("key_idcard") as String

            viewBinding.rlSex.visibility = View.GONE

            // Masks the name's first character and idCard positions 1 to 16. For example, "AB"
            // becomes "*B", and an 18-character number keeps only its first and last characters
            // visible.
            viewBinding.tvNotice.text = StringBuilder(realName).replace(0, 1, "*")
                .append("  ")
                .append(StringBuilder(idCard).replace(1, 17, "****************"))
                .toString()
            viewBinding.tvAuthentic.text = "已实名认证"

            resetAuthenticTab()
        } else if (requestCode == requestManual && data != null) {
            // Switching to manual clears the real-name fields and shows the sex row, which
            // btn_next then requires.
            realName = ""
            idCard = ""
            authenticType = 2
            files = data.getStringExtra("files")
            viewBinding.rlSex.visibility = View.VISIBLE
            viewBinding.tvAuthentic.text = "已手动认证"

            resetAuthenticTab()
        }
    }

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the Done action is handled, and it returns true even when the input is empty, so
        // the key is consumed either way.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val hobby = viewBinding.etHobby.text.toString()
            if (!hobby.isNullOrEmpty()) {
                ActivityUtils.hideKeyboard(this)
                // 创建新的标签并添加到流式布局
                val hobbyView = createHobbyView(hobby)
                // Inserting at childCount - 1 keeps the last child at the end. For example, with 5
                // children the new tag goes to index 4.
                viewBinding.flowLayout.addView(hobbyView, viewBinding.flowLayout.childCount - 1)
                // The tag is marked selected and added to hobbies together, so the view state and
                // the list agree.
                hobbyView.isSelected = true

                hobbies.add(hobby)

                viewBinding.etHobby.setText("")
                viewBinding.llInput.visibility = View.GONE
            }

            return true
        }
        return false
    }

    /**
     * Inflates a tag without attaching it, leaving placement to the caller. A click toggles the
     * tag's selected state and adds it to or removes it from hobbies to match. The "其他" tag
     * instead reveals the input row and is never added to the list itself.
     */
    fun createHobbyView(hobby: String?): View {
        val hobbyView =
            layoutInflater.inflate(R.layout.item_hobby, viewBinding.flowLayout, false) as TextView
        hobbyView.text = hobby

        // 设置选择事件监听器
        hobbyView.setOnClickListener {
            if (hobby == "其他") {
                viewBinding.llInput.visibility = View.VISIBLE
            } else {
                hobbyView.isSelected = !hobbyView.isSelected

                if (hobbyView.isSelected) {
                    hobby?.let { hobbies.add(hobby) }
                } else {
                    // remove drops only the first matching entry.
                    hobby?.let { hobbies.remove(hobby) }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        return hobbyView
    }

    /**
     * Called after either method succeeds: it clears the tab's background, sets the text colour
     * and zeroes the label's margins.
     */
    fun resetAuthenticTab() {
        viewBinding.llAuthentic.background = null
        viewBinding.tvAuthentic.setTextColor(resources.getColor(R.color.black2))
        val params = viewBinding.tvAuthentic.layoutParams as LinearLayout.LayoutParams
        params.setMargins(0, 0, 0, 0)
    }
}

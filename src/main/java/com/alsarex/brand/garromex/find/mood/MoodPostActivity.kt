/*
 * Lets the user write and publish a mood entry for one mood. initView reads the mood index and id
 * from the intent, fills the label, icon, colour, background and hint from MoodResources arrays at
 * that index, and wires the click, privacy popup, text-count and keyboard listeners. initData asks
 * MoodApi for the mood's detail and, on success, overwrites the icon, background image, name and
 * hint with server data, keeping the result in moodDetail. Posting sends the trimmed text, the
 * chosen visibility index and moodDetail's id through addMood, and MoodPostCallback handles the
 * reply; when AppHelpers.isSettingEnabled is false, LoginActivity opens instead.
 */
package com.alsarex.brand.garromex.find.mood

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import app.utils.ActivityUtils

import com.bumptech.glide.Glide
import com.library.common.base.BaseActivity
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.MoodDetailBean
import com.alsarex.brand.garromex.entity.MoodPostBean
import com.alsarex.brand.garromex.login.LoginActivity
import com.alsarex.cn.brand_union.R

import app.brand.union.core.databinding.ActivityMoodPostBinding
import app.mood.MoodPostCallback
import app.mood.dialog.MoodPrivacyPopup
import app.mood.resources.MoodResources
import app.keyboard.IndexedStringListener
import app.keyboard.KeyboardVisibilityHelper
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.MoodApi
import app.utils.sdk.AppHelpers
import ui.ActivityManager
import app.rx.IoToMainTransformer

class MoodPostActivity : BaseActivity<ActivityMoodPostBinding>(), View.OnClickListener {
    /**
     * Filled from the "moodID" extra in initView and sent as "id" in the detail request.
     */
    var moodId = 0
    /**
     * 心情资源下标
     */
    var moodIndex = 0
    /**
     * Sent as "is_public". It starts at 1 and is replaced by whatever index the privacy popup
     * reports.
     */
    private var isPublic = 1
    /**
     * Stays null until the detail request succeeds, so a post made before then passes a null
     * moodid.
     */
    private var moodDetail: MoodDetailBean? = null
    /**
     * Created in initView; the tv_open click branch and the dismiss listener depend on it
     * existing.
     */
    private lateinit var popupWindow: MoodPrivacyPopup


    override fun createBinding(): ActivityMoodPostBinding {
        // Set before inflation so the keyboard is asked to show as soon as the window takes focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        return ActivityMoodPostBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val apiHelper = RequestParams()
        apiHelper.params["id"] = moodId

        // On failure nothing happens, so the label, icon and hint set locally in initView remain.
        ApiClient.getInstance().createService(MoodApi::class.java)
            .getMoodIconDetail(apiHelper.buildSignedParams())
            .compose(IoToMainTransformer<BaseResponse<MoodDetailBean?>?>())
            .compose(bindLifecycle<BaseResponse<MoodDetailBean?>?>())
            .subscribe(object : ResponseObserver<MoodDetailBean?>() {
                override fun onSuccess(response: BaseResponse<MoodDetailBean?>?) {
                    // If data is null, the name and hint are set to null too, which clears the
                    // values initView put there.
                    moodDetail = response?.data
                    Glide.with(this@MoodPostActivity).load(moodDetail?.icon).into(viewBinding.ivMood)
                    Glide.with(this@MoodPostActivity).load(moodDetail?.big_icon)
                        .into(viewBinding.ivMoodBg)
                    viewBinding.tvMood.text = moodDetail?.name
                    viewBinding.etMoodContent.hint = moodDetail?.describe
                }

                override fun onFailure(e: Throwable?) {}
            })

    }

    override fun initView() {
        val screenJson = AppHelpers.newJsonQuad("business", "发现", "\$url", "发现/心情发布页/")
        val activityManager = ActivityManager.getInstance()
        val activityStack = activityManager.activityStack
        // With zero or one entries in the stack the upper activity is reported as an empty string.
        val upperActivity = if (activityStack == null || activityStack.size <= 1) ""
        else (AppHelpers.stackElementFromEnd(activityManager.activityStack, -2) as Activity).javaClass.simpleName
        AppHelpers.trackEvent(
            upperActivity, "ActivityManager.getInstance().upperActivity", screenJson,
            "upperLevel_url", upperActivity, "ListAppViewScreen", screenJson
        )

        // A missing extra gives 0, which selects the first entry of each resource array.
        moodIndex = intent.getIntExtra("moodIndex", 0)
        moodId = intent.getIntExtra("moodID", 0)

        viewBinding.titleBar.toolBarTitle.text = "发布"
        viewBinding.tvDate.text = ActivityUtils.getToday()
        viewBinding.tvMood.text = getString(MoodResources.moodLabels[moodIndex])
        val moodIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this, MoodResources.moodIcons[moodIndex])
        viewBinding.ivMood.setImageDrawable(moodIcon)
        viewBinding.tvMood.setTextColor(resources.getColor(MoodResources.moodColors[moodIndex]))
        viewBinding.cl.background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this, MoodResources.moodBackgrounds[moodIndex])

        viewBinding.titleBar.rightImage.setOnClickListener(this)
        viewBinding.tvPost.setOnClickListener(this)
        viewBinding.tvOpen.setOnClickListener(this)

        viewBinding.etMoodContent.setHint(MoodResources.moodHints[moodIndex])
        // Any dismissal, by selection or by touching outside, resets the arrow to DEFAULT_STATE.
        popupWindow = MoodPrivacyPopup(this)
        popupWindow.setOnDismissListener {
            updateOpenArrow(DEFAULT_STATE)
        }
        popupWindow.listener = object : IndexedStringListener {
            override fun onResult(index: Int, value: String) {
                viewBinding.tvOpen.text = value
                isPublic = index
            }
        }
        viewBinding.etMoodContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.length.toString()
                // Shows the current length against 50, for example 12 typed characters give
                // "12/50".
                viewBinding.tvLimit.text = AppHelpers.newBuilderAfterViewCheck(viewBinding.tvLimit, "viewBinding.tvLimit")
                    .append(s?.length).append("/50").toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        })


        // Together with SOFT_INPUT_STATE_VISIBLE this puts the keyboard on the content field when
        // the screen opens.
        viewBinding.etMoodContent.setFocusable(true)
        viewBinding.etMoodContent.setFocusableInTouchMode(true)
        viewBinding.etMoodContent.requestFocus()

        val visibilityHelper = KeyboardVisibilityHelper(this)
        visibilityHelper.listener = object : KeyboardVisibilityHelper.VisibilityListener {
            override fun onKeyboardShown() {
                viewBinding.rlLimit.visibility=View.VISIBLE
            }

            override fun onKeyboardHidden() {
                // INVISIBLE rather than GONE keeps the counter's space in the layout, so nothing
                // shifts when the keyboard hides.
                viewBinding.rlLimit.visibility=View.INVISIBLE
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbarBackImage -> {
                finish()
            }

            R.id.tv_post -> {
                // 点击发布按钮，如果是未登录态，直接跳登录页面
                if (AppHelpers.isSettingEnabled("UserStore.instance()")) {
                    val content = viewBinding.etMoodContent.getText()
                    // Only the raw text is checked, so input made only of spaces passes here and
                    // is sent as an empty describe after trimming.
                    if (content.isEmpty()) {
                        Toast.makeText(applicationContext, "请输入你今天的心情哦~", Toast.LENGTH_SHORT).show()
                        return
                    }
                    val apiHelper = RequestParams()
                    apiHelper.params["describe"] = viewBinding.etMoodContent.text.trim().toString()
                    apiHelper.params["is_public"] = isPublic

                    // The receiver expression runs before buildSignedParams, so anything
                    // putAndResolveString adds to apiHelper.params is part of the signed
                    // parameters.
                    AppHelpers.applyTransformer(
                        (AppHelpers.putAndResolveString(
                            apiHelper.params, "moodid", moodDetail?.id, MoodApi::class.java
                        ) as MoodApi).addMood(apiHelper.buildSignedParams())
                    )
                        .compose(bindLifecycle<BaseResponse<MoodPostBean?>?>())
                        .subscribe(MoodPostCallback(this))
                } else {
                    LoginActivity.start(this)
                }
                // Runs after both the post and the login branch, but not after the empty-content
                // return above.
                val clickJson = AppHelpers.newJsonQuad("business", "发现", "\$url", "发现/心情发布页/")
                val activityManager = AppHelpers.putTwoAndGetSession(
                    clickJson, "model_name", "流程", "button_name", "发布"
                )
                val activityStack = activityManager.activityStack
                val upperActivity = if (activityStack == null || activityStack.size <= 1) ""
                else (AppHelpers.stackElementFromEnd(activityManager.activityStack, -2) as Activity).javaClass.simpleName
                AppHelpers.trackEvent(
                    upperActivity, "ActivityManager.getInstance().upperActivity", clickJson,
                    "upperLevel_url", upperActivity, "ListModelClick", clickJson
                )
            }

            R.id.tv_open -> {

                // Opening sets state 1; closing sets 0 here and again in the dismiss listener.
                if (!popupWindow.isShowing()) {
                    updateOpenArrow(1)
                    popupWindow.showAsDropDown(viewBinding.tvOpen)
                } else {
                    if (popupWindow.isShowing()) {
                        updateOpenArrow(0)
                        popupWindow.dismiss()
                    }
                }
            }
        }
    }

    override fun finish() {
        // The keyboard is hidden after super.finish, so it closes even when the back arrow ends
        // the screen.
        super.finish()
        ActivityUtils.hideKeyboard(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard for the content field too, in case it is still open when the activity
        // is destroyed.
        ActivityUtils.hideSoftInput(this, viewBinding.etMoodContent)
    }

    /**
     * State 1 picks mood_close; any other value picks mood_open.
     */
    fun updateOpenArrow(state: Int) {

        val arrowIcon =
            androidx.appcompat.content.res.AppCompatResources.getDrawable(this, if (state==1) R.mipmap.mood_close else R.mipmap.mood_open)
        // Bounds must be set because setCompoundDrawables draws at the drawable's own bounds;
        // without them the arrow would have zero size.
        arrowIcon?.setBounds(0, 0, arrowIcon.minimumWidth, arrowIcon.minimumHeight)
        viewBinding.tvOpen.setCompoundDrawables(null, null, arrowIcon, null)
    }

    companion object {
        /**
         * The state updateOpenArrow gets when the popup closes, which selects the mood_open icon.
         */
        private const val DEFAULT_STATE = 0
    }
}

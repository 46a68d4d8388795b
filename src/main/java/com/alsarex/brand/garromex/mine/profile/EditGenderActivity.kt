/*
 * Lets the user pick male or female, starting from the code in the launching intent, and saves the
 * choice to the server. Every click handler updates the gender field and then calls
 * refreshGenderSelection to redraw both rows. Saving sends "sex" through UserService.saveUserInfo,
 * and the success lambda returns the same code under "key_user_gender" with RESULT_OK. The close
 * icon and the back key both open a confirmation dialog.
 */
package com.alsarex.brand.garromex.mine.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import app.api.UserService
import app.mine.profile.EditGenderCallback
import app.network.RequestParams
import app.ui.binding.ActivityEditGenderBinding
import app.ui.dialog.CommonDialog
import util.ToastUtils
import app.utils.sdk.AppHelpers
import app.utils.ActivityUtils
import com.library.common.base.BaseActivity
import com.alsarex.cn.brand_union.R

class EditGenderActivity : BaseActivity<ViewBinding>() {
    private val binding: ActivityEditGenderBinding
        get() = viewBinding as ActivityEditGenderBinding
    /**
     * Null means nothing is selected, as when the extra is missing or is neither "1" nor "2";
     * saving refuses to send a request in that state.
     */
    @JvmField var gender: Boolean? = null // true: 男, false: 女

    override fun createBinding(): ViewBinding {
        return ActivityEditGenderBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.titleBar.toolBarTitle.text = getText(R.string.edit_gender_title)
        binding.titleBar.toolBarRightText.apply {
            text = getText(R.string.save)
            visibility = View.VISIBLE
        }
        // 获取传递过来的性别信息
        gender = when (intent.getStringExtra("key_user_gender")) {
            "1" -> true
            "2" -> false
            else -> null
        }
        // Example: an extra of "2" maps to false, so selectFirst is selected and selectSecond is
        // cleared.
        refreshGenderSelection()

        binding.titleBar.rightImage.setOnClickListener {
            CommonDialog(this).apply {
                setTitle(
                    String.format(
                        getString(R.string.dialog_have_not_save_exit), getString(
                            R.string.gender
                        )
                    )
                )
                setLeftText(getString(R.string.cancel))
                setLeftTextColor(resources.getColor(R.color.black))
                setRightText(getString(R.string.confirm))
                setRightTextColor(resources.getColor(R.color.black2))
            }.also {
                // The dialog's onCreate callback finishes without calling setResult, so the caller
                // gets no saved value this way.
                it.onCreate = { finish() }
                it.show()
            }
        }
        binding.titleBar.toolBarRightText.setOnClickListener {
            // With no selection only a toast appears; no tracking event and no request are sent.
            if (gender == null) {
                ToastUtils.from(this).show("请按规定输入")
            }else{
                //埋点
                val eventJson = AppHelpers.newJsonQuad("business", "个人中心", "\$url", "个人中心/修改性别页/")
                val activityManager = AppHelpers.putTwoAndGetSession(eventJson, "model_name", "性别列表", "button_name", "保存")
                val upperActivity = activityManager.upperActivity
                AppHelpers.trackEvent(upperActivity, "ActivityManager.getInstance().upperActivity", eventJson, "upperLevel_url", upperActivity, "ListModelClick", eventJson)
                // Handed to EditGenderCallback; it maps true to "1" and false to "2", the same
                // codes read in initView, so the caller can parse the result the same way.
                val onSaveSuccess: () -> Unit = {
                    Intent().let {
                        it.putExtra(
                            "key_user_gender", if (gender == true) "1" else "2"
                        )
                        setResult(Activity.RESULT_OK, it)
                        finish()
                    }
                }
                ActivityUtils.showLoading(this)
                val requestParams = RequestParams()
                // putAndResolveString runs first as the receiver, so "sex" is already in
                // requestParams.params when requestParams.build() is evaluated as the argument.
                AppHelpers.applyTransformer(
                    (AppHelpers.putAndResolveString(
                        requestParams.params, "sex", if (gender == true) "1" else "2", UserService::class.java
                    ) as UserService).saveUserInfo(requestParams.build())
                ).compose(bindLifecycle())
                    .subscribe(
                        EditGenderCallback(
                            this, onSaveSuccess
                        )
                    )
            }
        }
        // selectFirst is the female row and selectSecond the male row, matching the names set in
        // initData.
        binding.selectFirst.setOnClickListener { // 女
            gender = false
            refreshGenderSelection()
        }
        binding.selectSecond.setOnClickListener { // 男
            gender = true
            refreshGenderSelection()
        }
    }

    override fun initData() {
        binding.selectSecond.setName(getString(R.string.male))
        binding.selectFirst.setName(getString(R.string.female))
    }

    /**
     * Super is not called, so the back key only opens the dialog.
     */
    override fun onBackPressed() {
        binding.titleBar.rightImage.performClick()
    }

    /**
     * One row is selected for true or false and both are cleared for null.
     */
    fun refreshGenderSelection() {
        when (gender) {
            true -> { // 男
                binding.selectSecond.setSelect(true)
                binding.selectFirst.setSelect(false)
            }

            false -> { // 女
                binding.selectSecond.setSelect(false)
                binding.selectFirst.setSelect(true)
            }

            else -> {
                binding.selectSecond.setSelect(false)
                binding.selectFirst.setSelect(false)
            }
        }
    }
}

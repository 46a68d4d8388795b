/*
 * Shows a yes/no switch for the LGBTQ flag, preset from the boolean intent extra, and saves it to
 * the server. The lgbtq field starts from that extra and is what the success lambda returns under
 * "key_user_lgbtq", while the request value is read from the switch status at click time. The
 * switch callback is an LgbtqSwitchListener built with this activity. Closing or pressing back
 * goes through an unsaved-changes dialog.
 */
package com.alsarex.brand.garromex.mine.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import app.api.UserService
import app.mine.profile.EditLgbtqCallback
import app.mine.profile.LgbtqSwitchListener
import app.network.RequestParams
import app.ui.binding.ActivityEditLgbtqBinding
import app.ui.dialog.CommonDialog
import app.utils.sdk.AppHelpers
import app.utils.ActivityUtils
import com.library.common.base.BaseActivity
import com.alsarex.cn.brand_union.R

class EditLGBTQActivity : BaseActivity<ViewBinding>() {
    private val binding: ActivityEditLgbtqBinding
        get() = viewBinding as ActivityEditLgbtqBinding
    /**
     * Defaults to false, also when the launching intent has no "key_user_lgbtq" extra.
     */
    @JvmField var lgbtq= false // true: 是, false: 否

    override fun createBinding(): ViewBinding {
        return ActivityEditLgbtqBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.titleBar.toolBarTitle.text = getText(R.string.lgbtq)
        binding.titleBar.toolBarRightText.apply {
            text = getText(R.string.save)
            visibility = View.VISIBLE
        }
        // 获取传递过来的LGBTQ信息
        lgbtq =intent.getBooleanExtra("key_user_lgbtq", false)
        // The switch starts from the same value as the field.
        binding.switchView.status = lgbtq

        binding.titleBar.rightImage.setOnClickListener {
            CommonDialog(this).apply {
                setTitle(
                    String.format(
                        getString(R.string.dialog_have_not_save_exit), getString(
                            R.string.lgbtq
                        )
                    )
                )
                setLeftText(getString(R.string.cancel))
                setLeftTextColor(resources.getColor(R.color.black))
                setRightText(getString(R.string.confirm))
                setRightTextColor(resources.getColor(R.color.black2))
            }.also {
                // Finishing here skips setResult, so no value is returned to the caller.
                it.onCreate = { finish() }
                it.show()
            }
        }
        binding.switchView.setCallBack(LgbtqSwitchListener(this))
        binding.titleBar.toolBarRightText.setOnClickListener {
            // The tracking event is recorded only when the field is true; the save request below
            // is sent either way.
            if (lgbtq){
                //埋点
                val eventJson = AppHelpers.newJsonQuad("business", "个人中心", "\$url", "个人中心/是否为LGBTQ页/")
                val activityManager = AppHelpers.putTwoAndGetSession(eventJson, "model_name", "按钮", "button_name", "保存")
                val upperActivity = activityManager.upperActivity
                AppHelpers.trackEvent(upperActivity, "ActivityManager.getInstance().upperActivity", eventJson, "upperLevel_url", upperActivity, "ListModelClick", eventJson)
            }
            // Declared before the local lgbtq below, so this lambda reads the Boolean field, not
            // the "0"/"1" string.
            val onSaveSuccess: () -> Unit = {
                Intent().apply {
                    putExtra("key_user_lgbtq", lgbtq)
                    setResult(Activity.RESULT_OK, this)
                    finish()
                }
            }
            ActivityUtils.showLoading(this)
            val requestParams = RequestParams()
            // This local shadows the field for the rest of the handler; it is "1" when the switch
            // is on and "0" otherwise, so the sent value follows the switch even if the field
            // differs.
            var lgbtq = "0"
            if (binding.switchView.status){
                lgbtq = "1"
            }
            AppHelpers.applyTransformer(
                    (AppHelpers.putAndResolveString(requestParams.params, "lgbtq", lgbtq, UserService::class.java
                    ) as UserService).saveUserInfo(requestParams.build())
                ).compose(bindLifecycle())
                .subscribe(EditLgbtqCallback(this, onSaveSuccess))
        }
    }

    override fun initData() {

    }

    /**
     * Without calling super, the back key only opens the confirmation dialog.
     */
    override fun onBackPressed() {
        binding.titleBar.rightImage.performClick()
    }

}

/*
 * Collects a real name and an ID number, checks them in order and returns them to the caller as an
 * activity result. submit reads both fields and stops with a toast at the first empty one. It then
 * matches the ID against idCardPattern. Only a match tracks the click event, sets result code 100
 * with key_name and key_idcard, and closes the screen. finish is overridden so that closing also
 * hides the keyboard.
 */
package com.alsarex.brand.garromex.mine.authentic

import android.content.Intent
import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import ui.ActivityManager
import util.ToastUtils
import app.ui.binding.EditPairBinding
import app.utils.ActivityUtils
import com.library.common.base.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * 实名认证
 */
class RealAuthenticActivity : BaseActivity<ViewBinding>() {

    private val binders: EditPairBinding
        get() = binding as EditPairBinding

    /**
     * Accepts exactly 15 digits, or 17 digits followed by a digit or X/x. For example,
     * "12345678901234567X" passes, while 16 digits or an X in any other position fails. No
     * checksum is computed.
     */
    val idCardPattern = "^\\d{15}$|^\\d{17}[0-9Xx]$".toRegex()

    override fun createBinding(): ViewBinding {
        return EditPairBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val map = JSONObject().put("\$url", "白拿/实名认证页/")
        val upperLevel_url = ActivityManager.getInstance()
            .let {
                return@let if (ActivityManager.getInstance().activityStack == null
                    || ActivityManager.getInstance().activityStack.size <= 1
                ) ""
                else ActivityManager.getInstance().activityStack[
                    ActivityManager.getInstance().activityStack.size-2
                ].javaClass.simpleName
            }

        map.put("upperLevel_url", upperLevel_url)
        SensorsDataAPI.sharedInstance().track("ListAppViewScreen", map)

    }

    override fun initView() {

        toolBarTitle.text = "实名信息"

        binders.sendButton.setOnClickListener {

            submit()
        }

    }

    private fun submit() {

        // The name comes from inputTwo and the ID from inputOne. Because the name is checked
        // first, it is the one reported when both fields are empty.
        val name = binders.inputTwo.text.toString()

        if (TextUtils.isEmpty(name)) {
            ToastUtils.from(applicationContext).show("请输入您的真实姓名")
            return
        }

        val idcard = binders.inputOne.text.toString()

        if (TextUtils.isEmpty(idcard)) {
            ToastUtils.from(applicationContext).show("请输入您的身份证号")
            return
        }

        // matches requires the whole string to fit the pattern, and the input isn't trimmed, so a
        // trailing space fails.
        if (idCardPattern.matches(idcard)) {

            val eventProperties = JSONObject()
            eventProperties.put("business", "白拿")
            eventProperties.put("\$url", "白拿/实名认证页/")
            eventProperties.put("model_name", "按钮")
            eventProperties.put("button_name", "提交认证")

            val upperLevel_url = ActivityManager.getInstance()
                .let {
                    return@let if (ActivityManager.getInstance().activityStack == null
                        || ActivityManager.getInstance().activityStack.size <= 1
                    ) ""
                    else ActivityManager.getInstance().activityStack[
                        ActivityManager.getInstance().activityStack.size-2
                    ].javaClass.simpleName
                }
            eventProperties.put("upperLevel_url", upperLevel_url)

            SensorsDataAPI.sharedInstance().track("ListModelClick", eventProperties)

            val bundle = Intent()
            bundle.putExtra("key_name", name)
            bundle.putExtra("key_idcard", idcard)
            // The result code is 100, not RESULT_OK, so the caller has to compare against 100
            // before reading the extras.
            setResult(100, bundle)

            // super.finish is called directly because the override below would also call ActivityUtils.hideKeyboard,
            // running it twice.
            super.finish()
            ActivityUtils.hideKeyboard(this)
        } else {
            ToastUtils.from(applicationContext).show("身份证号格式错误")
        }
    }

    /**
     * Every close path, including back, also runs ActivityUtils.hideKeyboard after finishing.
     */
    override fun finish() {
        // The keyboard is hidden after super.finish, so it runs for back presses as well as for
        // submit.
        super.finish()
        ActivityUtils.hideKeyboard(this)
    }
}

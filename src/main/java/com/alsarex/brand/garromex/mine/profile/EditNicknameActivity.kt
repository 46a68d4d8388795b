/*
 * Lets the user edit their nickname and save it to the server. initView seeds the field from the
 * key_user_nickname extra and wires the title bar. Pressing save checks that the length is 4 to 20
 * characters and sends a ListModelClick analytics event through SensorsDataAPI. Then
 * updateNickname posts the name and, only on success, returns it through setResult and finishes.
 * Back, whether from the title bar or the system, opens a confirmation dialog that is given finish
 * as its callback.
 */
package com.alsarex.brand.garromex.mine.profile

import android.content.Intent
import android.view.View

import app.client.feature.core.databinding.ActivityEditNicknameBinding
import app.network.RequestParams
import app.api.UserService
import app.ui.dialog.CommonDialog
import app.network.ApiClient
import app.network.ProgressObserver
import ui.ActivityManager
import util.ToastUtils

import app.utils.ActivityUtils

import com.library.common.base.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.cn.brand_union.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

/** 修改用户昵称 */
class EditNicknameActivity : BaseActivity<ActivityEditNicknameBinding>() {

    companion object {
        @JvmField
        val REQUEST_CODE = 0
    }

    override fun initData() {
        viewBinding.etNickname.requestFocus()
    }

    override fun createBinding(): ActivityEditNicknameBinding = ActivityEditNicknameBinding.inflate(layoutInflater)

    override fun initView() {
        viewBinding.titleBar.toolBarTitle.text = getText(R.string.edit_nickname_title)
        viewBinding.titleBar.toolBarRightText.text = getText(R.string.save)
        viewBinding.titleBar.toolBarRightText.visibility = View.VISIBLE
        // orEmpty turns a missing extra into an empty string, so the field never receives null.
        val nickname = intent.getStringExtra("key_user_nickname").orEmpty()
        viewBinding.etNickname.setText(nickname)
        viewBinding.titleBar.toolBarBack.setOnClickListener {
            val commonDialog = CommonDialog(this)
            commonDialog.setTitle(String.format(this.getString(R.string.dialog_have_not_save_exit), getString(R.string.nickname)))
            commonDialog.setLeftText(getString(R.string.cancel))
            commonDialog.setLeftTextColor(resources.getColor(R.color.black))
            commonDialog.setRightText(getString(R.string.confirm))
            commonDialog.setRightTextColor(resources.getColor(R.color.black2))
            // finish is passed to the dialog instead of being called, so the screen closes only if
            // the dialog invokes its onCreate callback.
            commonDialog.onCreate = this::finish
            commonDialog.show()
        }

        viewBinding.titleBar.toolBarRightText.setOnClickListener {
            ActivityUtils.hideKeyboard(this@EditNicknameActivity)
            val textLength = viewBinding.etNickname.text.toString().length
            // Accepts lengths 4 through 20 inclusive: 3 characters is rejected, 4 and 20 pass, and
            // 21 is rejected. Length counts UTF-16 chars, so a character outside the Basic
            // Multilingual Plane counts as two.
            if (4 > textLength || 20 < textLength) {
                ToastUtils.getInstance(this@EditNicknameActivity).show("请按规定输入")
                return@setOnClickListener
            }

            // Track the save click, with the previous page as the referrer
            val properties = JSONObject()
            properties.put("business", "个人中心")
            properties.put("\$url", "个人中心/修改昵称页/")
            properties.put("model_name", "昵称修改确认弹窗")
            properties.put("button_name", "保存")
            // The referrer is whatever ActivityManager reports as the activity above this one, and
            // it is put into the event as is.
            val upperActivity = ActivityManager.getInstance().upperActivity
            properties.put("upperLevel_url", upperActivity)
            // The event is tracked before the request is sent, so it is recorded even when the
            // save later fails.
            SensorsDataAPI.sharedInstance().track("ListModelClick", properties)

            updateNickname({
                val intent = Intent()
                // Uses the same key as the incoming extra, so the caller reads the new nickname
                // back under key_user_nickname.
                intent.putExtra("key_user_nickname", viewBinding.etNickname.text.toString())
                setResult(RESULT_OK, intent)
                finish()
            })
        }
    }

    /**
     * Shows loading, then posts through saveUserInfo on the io scheduler and observes on the main
     * thread. successAction runs only from onSuccess, so setResult and finish happen only after
     * the server accepts the change.
     */
    private fun updateNickname(successAction: () -> Unit) {
        ActivityUtils.showLoading(this)
        val requestParams = RequestParams()
        // Only username is put into the request, so this call leaves other profile fields out.
        requestParams.params["username"] = viewBinding.etNickname.text.toString()
        val userService = ApiClient.getInstance().createService(UserService::class.java)
        val observable: Observable<BaseResponse<Any>> = userService.saveUserInfo(requestParams.build())
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindLifecycle())
            .subscribe(object : ProgressObserver<Any>(this) {
                override fun onSuccess(t: BaseResponse<Any>?) {
                    successAction.invoke()
                }
            })
    }

    override fun onBackPressed() {
        // super is not called, so system back cannot skip the unsaved-changes dialog; it goes
        // through the title bar back button's click handler.
        viewBinding.titleBar.toolBarBack.performClick()
    }
}

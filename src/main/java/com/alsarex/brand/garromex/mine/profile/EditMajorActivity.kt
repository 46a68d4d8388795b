/*
 * Lets the user edit a single major text field and save it to the server. initView fills the field
 * from the incoming intent extra and wires the title bar's back and save buttons and the field's
 * focus listener. Saving checks that the text is non-empty, then updateMajor posts it and, only on
 * success, returns it through setResult under the same extra key and finishes. System back is
 * routed to the same back button, so both ways out go through the confirmation dialog.
 */
package com.alsarex.brand.garromex.mine.profile

import android.content.Intent
import android.view.View

import app.client.feature.core.databinding.ActivityEditMajorBinding
import app.network.RequestParams
import app.api.UserService
import app.ui.dialog.CommonDialog
import app.network.ApiClient
import app.network.ProgressObserver
import util.ToastUtils

import app.utils.ActivityUtils

import com.library.common.base.BaseActivity
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.cn.brand_union.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EditMajorActivity : BaseActivity<ActivityEditMajorBinding>() {

    companion object {
        @JvmField
        val REQUEST_CODE = 0
    }

    override fun initData() {
    }

    override fun initView() {
        viewBinding.titleBar.toolBarTitle.text = getText(R.string.edit_nickname_title)
        viewBinding.titleBar.toolBarRightText.text = getText(R.string.save)
        viewBinding.titleBar.toolBarRightText.visibility = View.VISIBLE
        val intent = intent
        // A missing extra is replaced by an empty string so the field starts blank instead of
        // receiving null.
        var major = intent.getStringExtra("key_user_major")
        if (major == null) {
            major = ""
        }
        viewBinding.etMajor.setText(major)

        viewBinding.titleBar.toolBarBack.setOnClickListener {
            val commonDialog = CommonDialog(this@EditMajorActivity)
            commonDialog.setTitle(String.format(this@EditMajorActivity.getString(R.string.dialog_have_not_save_exit), getString(R.string.major)))
            commonDialog.setLeftText(getString(R.string.cancel))
            commonDialog.setLeftTextColor(resources.getColor(R.color.black))
            commonDialog.setRightText(getString(R.string.confirm))
            commonDialog.setRightTextColor(resources.getColor(R.color.black2))
            // finish is handed to the dialog as its onCreate callback rather than called here, so
            // the screen closes only when the dialog invokes that callback.
            commonDialog.onCreate = this@EditMajorActivity::finish
            commonDialog.show()
        }

        viewBinding.titleBar.toolBarRightText.setOnClickListener {
            ActivityUtils.hideKeyboard(this@EditMajorActivity)
            // The safe call yields null when text is null, and null != false is true, so null and
            // empty text are both rejected; whitespace such as a single space still passes.
            if (viewBinding.etMajor.text?.isNullOrEmpty() != false) {
                ToastUtils.getInstance(this@EditMajorActivity).show("请按规定输入")
                return@setOnClickListener
            }
            updateMajor({
                val intent = Intent()
                // The result uses the same key as the incoming extra, so the caller reads the
                // saved value back under key_user_major.
                intent.putExtra("key_user_major", viewBinding.etMajor.text.toString())
                setResult(RESULT_OK, intent)
                finish()
            })
        }
        viewBinding.etMajor.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Moves the cursor after the last character, e.g. to index 3 for the text abc.
                viewBinding.etMajor.setSelection(viewBinding.etMajor.text.toString().length)
            } else {
                ActivityUtils.hideKeyboard(this@EditMajorActivity)
            }
        }
    }

    /**
     * Sends only the specialty field through saveUserInfo, subscribing on the io scheduler and
     * observing on the main thread. successAction runs only from onSuccess, so the result is set
     * and the screen finishes only after the server call succeeds.
     */
    private fun updateMajor(successAction: () -> Unit) {
        ActivityUtils.showLoading(this)
        val requestParams = RequestParams()
        requestParams.params["specialty"] = viewBinding.etMajor.text.toString()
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

    override fun createBinding(): ActivityEditMajorBinding = ActivityEditMajorBinding.inflate(layoutInflater)

    override fun onBackPressed() {
        // super is not called, so system back never closes the screen directly; it goes through
        // the same dialog as the title bar back button.
        viewBinding.titleBar.toolBarBack.performClick()
    }
}

/*
 * Collects a real name and an ID number, checks that both are filled in, and posts them to the
 * wallet auth endpoint. The confirm click runs checkRealInfo first and calls postResult only when
 * it passes. postResult shows loading and sends the request off the main thread, with results
 * delivered back on it. It hands WalletAuthCallback a lambda that sets RESULT_OK and finishes, so
 * the caller learns of success only through the activity result.
 */
package com.alsarex.brand.garromex.wallet

import app.rx.IoToMainTransformer

import util.ToastUtils
import app.module.main.ui.databinding.ActivityWalletAuthBinding
import app.network.ApiClient
import app.network.RequestParams
import app.api.UserService
import app.brand.wallet.WalletAuthCallback
import app.brand.wallet.WalletAuthCloseListener
import com.library.common.base.BaseActivity
import com.alsarex.cn.brand_union.R
import app.utils.ActivityUtils
import unnamed.WalletAuthFocusListener

/**
 * 说明：实名认证
 */
class WalletAuthActivity : BaseActivity<ActivityWalletAuthBinding>() {

    override fun createBinding() = ActivityWalletAuthBinding.inflate(layoutInflater)

    override fun initData() {
        // 无需初始化数据
    }

    override fun initView() {
        viewBinding.apply {
            titleBar.toolBarTitle.text = this@WalletAuthActivity.getText(R.string.auth_title)
            // Both fields share one focus listener class, told apart by 0 for the name field and 1
            // for the ID field.
            etName.onFocusChangeListener = WalletAuthFocusListener(0, this@WalletAuthActivity)
            etId.onFocusChangeListener = WalletAuthFocusListener(1, this@WalletAuthActivity)
            titleBar.rightImage.setOnClickListener(WalletAuthCloseListener(this@WalletAuthActivity))
            tvConfirmAdd.setOnClickListener {
                // checkRealInfo shows its own toast on failure, so the click handler just returns
                // without sending anything.
                if (!checkRealInfo()) return@setOnClickListener
                postResult {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * 验证姓名和身份证号信息
     */
    private fun checkRealInfo(): Boolean = when {
        // The name is checked first, so when both fields are empty only the name prompt is shown.
        viewBinding.etName.text.isNullOrEmpty() -> {
            ToastUtils.from(this).show("请输入真实姓名")
            false
        }
        viewBinding.etId.text.isNullOrEmpty() -> {
            ToastUtils.from(this).show("请输入身份证号")
            false
        }
        else -> true
    }

    /**
     * 提交实名认证信息
     */
    private fun postResult(onSuccess: () -> Unit) {
        ActivityUtils.showLoading(this)

        val requestParams = RequestParams()
        // Both values are sent exactly as typed, with no trimming or format check; only emptiness
        // was tested.
        requestParams.params.put("idcard", viewBinding.etId.text.toString())
        requestParams.params.put("realname", viewBinding.etName.text.toString())
        // The subscription is tied to the activity lifecycle through bindLifecycle, and the
        // success lambda runs only if WalletAuthCallback invokes it.
        ApiClient.getInstance().createService(UserService::class.java).bindAlipayAuth(requestParams.build())
            .compose(IoToMainTransformer())
            .compose(bindLifecycle())
            .subscribe(WalletAuthCallback(this, onSuccess))
    }
}

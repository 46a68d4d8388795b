/*
 * Loads the user's wallet data, shows the withdrawable balance and the linked account, and takes a
 * withdrawal through balance, account, authentication and amount checks, then through an SMS code
 * request and a code-entry dialog that submits the withdrawal. The click handler reads the fields
 * hasAccount, authenticated, balance and phone. initData and onActivityResult fill them in.
 * refreshWithdrawEnabled then syncs the input controls to hasAccount. The withdrawal call itself
 * runs only from inside the code dialog, after the send-code request has been issued.
 */
package com.alsarex.brand.garromex.wallet

import app.utils.ActivityUtils

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.library.common.base.BaseActivity
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.UserBean
import com.alsarex.cn.brand_union.R
import com.youth.banner.util.LogUtils
import app.ui.binding.ActivityWalletBinding
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.UserService
import app.brand.wallet.AmountTextWatcher
import app.brand.wallet.HintFocusListener
import app.brand.wallet.WalletSendCodeCallback
import app.brand.wallet.WithdrawalCallback
import app.wallet.ui.dialog.AuthDialog
import app.wallet.ui.dialog.VerifyCodeDialog
import app.rx.IoToMainTransformer
import util.ToastUtils
import app.user.UserStore
import unnamed.WalletClickListener

class WalletActivity : BaseActivity<ActivityWalletBinding>() {

    /**
     * Set true when the loaded user has a non-empty zfbname, or when an add-account result returns
     * an account. It gates the amount input and the confirm check.
     */
    var hasAccount = false       // 是否已添加提现账户
    /**
     * True only when zfb_auth_status is exactly "1", or after an OK result from the auth screen.
     * While false, confirm opens AuthDialog instead of withdrawing.
     */
    @JvmField var authenticated = false    // 是否完成认证
    /**
     * Stays 0 until initData parses money, so a confirm tap before loading finishes gets the
     * insufficient-balance toast.
     */
    @JvmField var balance: Float = 0f      // 可提现余额
    /**
     * Written from the parsed input even when it exceeds the balance. The verify dialog later
     * sends it as "price".
     */
    var withdrawalAmount: Float = 0f // 提现金额
    /**
     * Empty until initData succeeds; it is sent as the "phone" param of sendCode.
     */
    @JvmField var phone = ""               // 用户手机号

    /**
     * Any RESULT_OK for this code marks the user authenticated without reloading user info.
     */
    val authRequestCode = 1001
    /**
     * Its result may carry the "user_auth" and "user_account" extras, which onActivityResult
     * reads.
     */
    @JvmField val addAccountRequestCode = 1002

    override fun createBinding(): ActivityWalletBinding = ActivityWalletBinding.inflate(layoutInflater)

    override fun initView() {
        (binding as ActivityWalletBinding).apply {
            titleBar.apply {
                title.text = getText(R.string.wallet_title)
                rightText.text = getText(R.string.wallet_withdrawal_record)
                rightText.visibility = View.VISIBLE
            }
            // Both helpers receive the activity itself, so they can reach its fields and views.
            etWithdrawalMoneyNum.addTextChangedListener(AmountTextWatcher(this@WalletActivity))
            etWithdrawalMoneyNum.onFocusChangeListener = HintFocusListener(this@WalletActivity)
        }

        (binding as ActivityWalletBinding).apply {
            titleBar.apply {
                rightImage.setOnClickListener {           // 返回
                    finish()
                }
                rightText.setOnClickListener {            // 提现记录
                    // Uses defaultCode (0), which onActivityResult sends to its else branch, so
                    // returning from the record screen changes nothing.
                    startActivityForResult(
                        Intent(this@WalletActivity, WithdrawalRecordActivity::class.java),
                        defaultCode
                    )
                }
            }

            llAddAccount.setOnClickListener(WalletClickListener(2, this@WalletActivity))   // 添加账户

            tvConfirmWithdrawal.setOnClickListener {      // 申请提现
                // Checks run in order and stop at the first failure: balance, account,
                // authentication, empty input, number parse, amount over balance. For example,
                // with balance 50 and input "60", withdrawalAmount becomes 60, the over-amount
                // toast shows and canWithdraw is false.
                val canWithdraw = if (balance <= 0f) {
                    ToastUtils.with(this@WalletActivity).show("余额不足")
                    false
                } else if (!hasAccount) {
                    ToastUtils.with(this@WalletActivity).show("请添加提现账户")
                    false
                } else if (!authenticated) {
                    AuthDialog(this@WalletActivity).apply {
                        onConfirm = {
                            startActivityForResult(
                                Intent(this@WalletActivity, WalletAuthActivity::class.java),
                                authRequestCode
                            )
                        }
                        show()
                    }
                    // The auth branch leaves the handler at once, so the code request below never
                    // runs until a later tap.
                    return@setOnClickListener
                } else if (etWithdrawalMoneyNum.text.isNullOrEmpty()) {
                    ToastUtils.with(this@WalletActivity).show("请输入提现金额")
                    false
                } else {
                    // Any parse exception maps to null. For example, "abc" gives null and the
                    // digits-only toast, while "12.5" gives 12.5f.
                    when (val num = try {
                        etWithdrawalMoneyNum.text.toString().toFloat()
                    } catch (e: Exception) {
                        null
                    }) {
                        null -> {
                            ToastUtils.with(this@WalletActivity).show("金额只支持数字")
                            false
                        }

                        else -> {
                            withdrawalAmount = num
                            // An amount equal to the balance passes; only a strictly larger one is
                            // rejected.
                            if (num > balance) {
                                ToastUtils.with(this@WalletActivity).show("输入金额大于所有金额")
                                false
                            } else {
                                true
                            }
                        }
                    }
                }

                if (!canWithdraw) return@setOnClickListener

                // Only builds the dialog-showing lambda. It is handed to WalletSendCodeCallback
                // instead of being called here.
                val showVerifyDialog = {
                    VerifyCodeDialog(this@WalletActivity).apply {
                        // On code entry, the withdrawal is posted with the stored amount and the
                        // entered code. On success, the success screen opens and this activity
                        // finishes.
                        onCodeComplete = { code ->
                            ActivityUtils.showLoading(this@WalletActivity)

                            RequestParams().apply {
                                params["price"] = withdrawalAmount
                                params["code"] = code
                            }.let { requestParams ->
                                ApiClient.getInstance()
                                    .createService(UserService::class.java)
                                    .withdraw(requestParams.buildSignedParams())
                                    .compose(IoToMainTransformer())
                                    .compose(bindLifecycle<BaseResponse<Any?>>())
                                    .subscribe(WithdrawalCallback(this@WalletActivity) {
                                        startActivity(Intent(this@WalletActivity, WithdrawalSuccessActivity::class.java))
                                        finish()
                                    })
                            }
                        }
                    }.show()
                }

                // 发送验证码
                ActivityUtils.showLoading(this@WalletActivity)
                // The code request uses the phone loaded in initData, so it must follow a
                // successful load.
                RequestParams().apply {
                    params["phone"] = phone
                }.let { requestParams ->
                    ApiClient.getInstance()
                        .createService(UserService::class.java)
                        .sendCode(requestParams.buildSignedParams())
                        .compose(IoToMainTransformer())
                        .compose(bindLifecycle<BaseResponse<Any?>>())
                        .subscribe(WalletSendCodeCallback(this@WalletActivity, showVerifyDialog))
                }
            }
            vCleanInputWithdrawal.setOnClickListener {    // 清除输入
                // Setting the text to null empties the field.
                etWithdrawalMoneyNum.text = null
            }
            tvWithdrawalAll.setOnClickListener {          // 全部提现
                // Float.toString gives, for example, "100.0" for a balance of 100f. The cursor
                // then moves to the end of the new text.
                etWithdrawalMoneyNum.setText(balance.toString())
                etWithdrawalMoneyNum.setSelection(etWithdrawalMoneyNum.text.length)
            }
        }
    }

    /**
     * The request carries only the signed base params. Both the success and failure paths hide the
     * loading indicator.
     */
    override fun initData() {
        ActivityUtils.showLoading(this)

        RequestParams().buildSignedParams().let {
            ApiClient.getInstance()
                .createService(UserService::class.java)
                .getUserInfo(it)
                .compose(IoToMainTransformer())
                .compose(bindLifecycle<BaseResponse<UserBean>>())
                .subscribe(object : ResponseObserver<UserBean>() {
                    override fun onSuccess(baseResp: BaseResponse<UserBean>?) {
                        ActivityUtils.hideLoading()
                        if (baseResp != null && baseResp.isSuccess) {
                            baseResp.data.money.also {
                                // The money string is parsed as a Float; for example, "88.50"
                                // becomes 88.5f.
                                balance = it.toFloat()
                            }
                            baseResp.data.phone.also {
                                phone = it
                            }
                            (binding as ActivityWalletBinding).apply {
                                tvBalanceMoneyNum.text = balance.toString()
                                // The hint fills the balance into the string resource and renders
                                // at 14 dp, because AbsoluteSizeSpan is built with dip set to
                                // true.
                                setHintWithSize(
                                    etWithdrawalMoneyNum,
                                    String.format(
                                        getString(R.string.withdrawal_hint_text), balance.toString()
                                    ), 14
                                )
                                // A null or empty zfbname leaves the add-account row visible and
                                // the account row hidden.
                                if (baseResp.data.zfbname.isNullOrEmpty()) {
                                    hasAccount = false
                                } else {
                                    hasAccount = true
                                    llAddAccount.visibility = View.GONE
                                    llAccountZfb.visibility = View.VISIBLE
                                    tvAccountZfb.text = String.format(
                                        getString(R.string.account_zfb), baseResp.data.zfbname
                                    )
                                }
                            }
                            authenticated = baseResp.data.zfb_auth_status == "1"
                            // The icon URL and the raw money string are cached in UserStore for
                            // other screens.
                            UserStore.getInstance().setUserLevelUrl(baseResp.data.user_level_icon)
                            UserStore.getInstance().setUserMoney(baseResp.data.money)
                        } else {
                            // An unsuccessful or null response logs, toasts and finishes the
                            // screen.
                            baseResp.toString().let {
                                LogUtils.d(it)
                                ToastUtils.with(this@WalletActivity).show(getText(R.string.error_toast_get_user_info).toString())
                                finish()
                            }
                        }
                        // Runs after both branches, so the input controls reflect hasAccount once
                        // loading completes.
                        refreshWithdrawEnabled()
                    }

                    // A transport error finishes the screen without calling
                    // refreshWithdrawEnabled.
                    override fun onFailure(e: Throwable?) {
                        ActivityUtils.hideLoading()
                        e.toString().let {
                            LogUtils.d(it)
                            ToastUtils.with(this@WalletActivity).show(getText(R.string.error_toast_get_user_info).toString())
                            finish()
                        }
                    }
                })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored entirely.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            addAccountRequestCode -> {
                if (data == null) return
                // If the extra is missing, the current value is kept.
                authenticated = data.getBooleanExtra("user_auth", authenticated)
                val account = data.getStringExtra("user_account")
                // Without an account extra, the account UI stays as it was, but an authentication
                // change from this result still applies.
                if (account != null) {
                    hasAccount = true
                    (binding as ActivityWalletBinding).apply {
                        llAddAccount.visibility = View.GONE
                        llAccountZfb.visibility = View.VISIBLE
                        tvAccountZfb.text =
                            String.format(getString(R.string.account_zfb), account)
                    }
                }
            }

            authRequestCode -> {
                authenticated = true
            }

            else -> return
        }
        refreshWithdrawEnabled()
    }

    /**
     * Only the amount field and the withdraw-all button follow hasAccount. The confirm button
     * stays clickable and relies on its own account check.
     */
    fun refreshWithdrawEnabled() {
        (binding as ActivityWalletBinding).apply {
            etWithdrawalMoneyNum.isEnabled = hasAccount
            tvWithdrawalAll.isEnabled = hasAccount
        }
    }

    fun setHintWithSize(editText: EditText, hintText: String?, textSize: Int) {
        // The span covers the whole hint. Wrapping it in SpannedString stores an immutable copy as
        // the hint.
        editText.hint = SpannedString(SpannableString(hintText).apply {
            setSpan(AbsoluteSizeSpan(textSize, true), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        })
    }

    companion object {
        /**
         * The request code 0 used for the withdrawal record screen.
         */
        const val defaultCode = 0
    }
}

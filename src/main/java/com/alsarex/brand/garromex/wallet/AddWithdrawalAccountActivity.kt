/*
 * Screen for adding a withdrawal account. initData reads the user's phone and auth flag from the
 * intent, and the flag decides whether gpAuthGroup is shown. Tapping the send-code button shows a
 * loading indicator, sends a signed request carrying the phone, and passes the result to
 * SendCodeCallback together with the startCountdown lambda. That lambda disables the button and
 * keeps its timer in timerDisposable, which onDestroy releases. Both network calls move through
 * IoToMainTransformer and bindLifecycle before anything is subscribed.
 */
package com.alsarex.brand.garromex.wallet

import android.view.View
import androidx.viewbinding.ViewBinding
import app.api.UserService
import app.brand.wallet.AddAccountClickListener
import app.brand.wallet.CountdownConsumer
import app.brand.wallet.ErrorLogger
import app.brand.wallet.FinishActivityClickListener
import app.brand.wallet.SendCodeCallback
import app.brand.wallet.SendCodeResetAction
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.rx.IoToMainTransformer
import util.ToastUtils
import app.utils.ActivityUtils
import app.ui.binding.ActivityAddWithdrawalAccountBinding
import com.library.common.base.BaseActivity
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.ZfbBean
import com.alsarex.cn.brand_union.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.WalletAuthFocusListener

class AddWithdrawalAccountActivity : BaseActivity<ActivityAddWithdrawalAccountBinding>() {

    /**
     * Holds the countdown started in initView: intervalRange(0, 60, 0, 1, SECONDS) emits 0 through
     * 59, the first at once and then one per second. It runs on a new thread and is observed on
     * the main thread.
     */
    var timerDisposable: Disposable? = null

    override fun createBinding(): ActivityAddWithdrawalAccountBinding = ActivityAddWithdrawalAccountBinding.inflate(layoutInflater)

    /**
     * The four input fields get WalletAuthFocusListener with indices 0 to 3, one per field, all
     * sharing this activity.
     */
    override fun initView() {
        (binding as ActivityAddWithdrawalAccountBinding).titleBar.toolBarTitle.text = getText(R.string.add_withdrawal_account)
        (binding as ActivityAddWithdrawalAccountBinding).etName.onFocusChangeListener = WalletAuthFocusListener(0, this)
        (binding as ActivityAddWithdrawalAccountBinding).etId.onFocusChangeListener = WalletAuthFocusListener(1, this)
        (binding as ActivityAddWithdrawalAccountBinding).etAccountZfb.onFocusChangeListener = WalletAuthFocusListener(2, this)
        (binding as ActivityAddWithdrawalAccountBinding).etVerificationCode.onFocusChangeListener = WalletAuthFocusListener(3, this)
        (binding as ActivityAddWithdrawalAccountBinding).titleBar.rightImage.setOnClickListener(FinishActivityClickListener(this))
        (binding as ActivityAddWithdrawalAccountBinding).tvSendCode.setOnClickListener {
            // Runs once the code has been sent: locks the button and starts a 60-second countdown
            val startCountdown: () -> Unit = {
                (binding as ActivityAddWithdrawalAccountBinding).tvSendCode.isEnabled = false
                (binding as ActivityAddWithdrawalAccountBinding).tvSendCode.setTextColor(resources.getColor(R.color.black2))
                timerDisposable = Observable.intervalRange(0L, 60L, 0L, 1L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CountdownConsumer(this), ErrorLogger.INSTANCE, SendCodeResetAction(this))
            }
            // The loading indicator is shown here, before the request is made.
            ActivityUtils.showLoading(this)
            val params = RequestParams()
            // userPhone is filled in initData, so it is an empty string if the "user_phone" extra
            // was missing.
            params.paramMap["phone"] = userPhone
            // The signed params go to sendCode, and the response then passes through
            // IoToMainTransformer and bindLifecycle before SendCodeCallback receives it.
            ApiClient.getInstance()
                .createService(UserService::class.java)
                .sendCode(params.buildSignedParams())
                .compose(IoToMainTransformer())
                .compose(bindLifecycle())
                .subscribe(SendCodeCallback(this, startCountdown))
        }
        (binding as ActivityAddWithdrawalAccountBinding).tvConfirmAdd.setOnClickListener(AddAccountClickListener(this))
    }

    /**
     * Sends commParam signed to bindAlipay. On every path it dismisses loading, and callback runs
     * only when the response reports success.
     */
    fun addZfbAccount(commParam: RequestParams, callback: (String) -> Unit) {
        val api = ApiClient.getInstance()
            .createService(UserService::class.java)
            .bindAlipay(commParam.buildSignedParams())
        api.compose(IoToMainTransformer())
            .compose(bindLifecycle())
            .subscribe(object : ResponseObserver<ZfbBean?>() {
                override fun onSuccess(response: BaseResponse<ZfbBean?>?) {
                    ActivityUtils.dismissLoading()
                    // A null response fails the `== true` check and takes the else branch, so it
                    // is treated as a failure.
                    if (response?.isSuccess == true) {
                        ToastUtils.create(this@AddWithdrawalAccountActivity).show("添加成功")
                        // A null data or zfbname reaches the callback as an empty string.
                        callback.invoke(response.data?.zfbname.orEmpty())
                    } else {
                        ToastUtils.create(this@AddWithdrawalAccountActivity)
                            .show("${response?.msg}")
                    }
                }

                // On a transport error only the net_error toast is shown; callback is not invoked.
                override fun onFailure(e: Throwable?) {
                    ActivityUtils.dismissLoading()
                    ToastUtils.create(this@AddWithdrawalAccountActivity)
                        .show(getString(R.string.net_error))
                }
            })
    }

    /**
     * Both fields stay at their defaults until initData copies the intent extras into them.
     */
    var userPhone: String = ""
    var userAuth = false

    override fun initData() {
        userPhone = intent.getStringExtra("user_phone").orEmpty()
        userAuth = intent.getBooleanExtra("user_auth", false)
        // An authenticated user (userAuth true) gets gpAuthGroup hidden with GONE; otherwise it is
        // made VISIBLE.
        if (userAuth) {
            (binding as ActivityAddWithdrawalAccountBinding).gpAuthGroup.visibility = View.GONE
        } else {
            (binding as ActivityAddWithdrawalAccountBinding).gpAuthGroup.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops any countdown still emitting after the activity is destroyed, and the
        // field is then cleared to null.
        timerDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
            timerDisposable = null
        }
    }

}

/*
 * Builds the settings screen by wiring each entry of ActivitySettingBinding to a listener, asking
 * for confirmation before clearing the cache, and keeping the notification switch in step with the
 * system. A cache clear runs CacheClearer on an io thread and delivers to CleanCacheObserver on
 * the main thread. loadDisposable keeps the live subscription so that only one clear runs at a
 * time. openNotificationSettings opens the system notification page for this app and shows a toast
 * if that throws. onResume reads the notification state again, so the switch is current after the
 * user comes back from system settings.
 */
package com.alsarex.brand.garromex.setting

import unnamed.ClickListener
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.viewbinding.ViewBinding
import app.tracking.NotificationHelper
import app.ui.binding.ActivitySettingBinding
import app.ui.dialog.CommonDialog
import app.ui.handler.CacheClearer
import app.ui.handler.CleanCacheObserver
import app.ui.handler.SettingSwitchListener
import com.library.common.base.BaseActivity
import com.alsarex.cn.brand_union.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import util.ToastUtils

class SettingActivity : BaseActivity<ActivitySettingBinding>() {
    /**
     * Subscription of the current cache clear; it stays null until the first clear, and a disposed
     * value counts as finished.
     */
    private var loadDisposable: Disposable? = null
    override fun createBinding(): ActivitySettingBinding = ActivitySettingBinding.inflate(layoutInflater)

    override fun initListener() {
        (viewBinding as ActivitySettingBinding).run {
            titleBar.toolBarTitle.text = getString(R.string.setting_title)
            titleBar.rightImage.setOnClickListener { finish() }
            cevAccountSafe.setOnClickListener(ClickListener(1, this@SettingActivity))
            cevPermissionSet.setOnClickListener(ClickListener(2, this@SettingActivity))
            cevAboutUs.setOnClickListener(ClickListener(3, this@SettingActivity))
            //清除缓存
            cevCleanCache.setOnClickListener {
                val dialog = CommonDialog(this@SettingActivity)
                dialog.setTitle(getString(R.string.dialog_clean_cache))
                dialog.setLeftText(getString(R.string.cancel))
                dialog.setLeftTextColor(resources.getColor(R.color.black))
                dialog.setRightText(getString(R.string.confirm))
                dialog.setRightTextColor(resources.getColor(R.color.black2))
                // A clear starts only if there is no subscription or the last one is disposed, so
                // repeated confirmations while a clear is running do not start a second
                // CacheClearer.
                dialog.onCreate = {
                    val disposable = loadDisposable
                    if (disposable == null || disposable.isDisposed) {
                        // subscribeOn puts the clearing work on the io scheduler, and observeOn
                        // moves the results onto the main thread before CleanCacheObserver gets
                        // them.
                        loadDisposable = Observable.create(CacheClearer(this@SettingActivity))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                CleanCacheObserver(
                                    this@SettingActivity,
                                )
                            )
                    }
                }
                dialog.show()
            }
            cevBlackList.setOnClickListener(ClickListener(4, this@SettingActivity))
            // Taps on the switch reach SettingSwitchListener; the switch's displayed state is set
            // separately in onResume.
            csvAllowNotification.setCallBack(SettingSwitchListener(this@SettingActivity))
            tvConnectUs.setOnClickListener(ClickListener(5, this@SettingActivity))
            cevPostSuggest.setOnClickListener(ClickListener(6, this@SettingActivity))
        }
    }

    /**
     * Opens the system notification settings for this app, passing the package name, and on older
     * systems also the uid.
     */
    fun openNotificationSettings() {
        val packageName = packageName
        val uid = applicationInfo.uid
        // This stays true unless building or starting the intent throws; in that case the toast
        // reports the failed jump.
        var userClick = true
        try {
            val intent = Intent()
            // API 26 is the first level whose Settings class has EXTRA_APP_PACKAGE.
            if (Build.VERSION.SDK_INT >= 26) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            } else {
                // older systems read the package and uid from these extras
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", uid)
            }
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            userClick = false
        }
        if (!userClick) ToastUtils.with(this).show("跳转失败")

    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        (viewBinding as ActivitySettingBinding).csvAllowNotification.status =
            NotificationHelper.isNotificationEnabled(this@SettingActivity)
    }
}

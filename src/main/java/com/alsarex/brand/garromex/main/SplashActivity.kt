/*
 * Shows the splash screen, logs the analytics SDK in with the stored user id when a setting allows
 * it, and posts a delayed message. When that message arrives after two seconds, it opens the guide
 * or main screen based on a stored first-launch flag, then finishes. The handler is created in
 * initView before initData posts to it, and it is cleared in onDestroy.
 */
package com.alsarex.brand.garromex.main

import android.content.Intent
import android.os.Handler
import android.os.Message
import app.MainApplication
import app.thread.CallbackHandler
import app.user.UserStore
import app.ui.core.view.binding.ActivitySplashBinding
import app.utils.sdk.AppHelpers
import app.utils.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.library.common.base.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.alsarex.cn.brand_union.R

class SplashActivity : BaseActivity<ActivitySplashBinding>(), Handler.Callback {

    /**
     * Stays null until initView runs, so a post made before then is skipped by the null-safe call.
     */
    private var handler: CallbackHandler? = null

    override fun createBinding() = ActivitySplashBinding.inflate(layoutInflater)

    override fun initView() {
       handler = CallbackHandler(this)
    }

    override fun initData() {
        if (AppHelpers.isSettingEnabled("UserStore.instance()")) {
            SensorsDataAPI.sharedInstance().login(UserStore.instance().getUserId())
        }
        // Message 10001 is the only one posted here, and it is acted on in handleMessage.
        handler?.sendEmptyMessageDelayed(10001, 2000)
    }

    override fun onBackPressed() {
        // 禁用返回键
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing pending messages stops the navigation from starting another screen if this one
        // is destroyed within the two seconds.
        if (null != handler) {
            handler!!.removeCallbacksAndMessages(null)
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()
    }

    override fun handleMessage(msg: Message): Boolean {
        when(msg.what) {
            10001 -> {
                val manager = UserStore.instance()

                // 首次进入应用时先显示引导页
                if (ActivityUtils.getBoolean(MainApplication.instance, "enter_app_first", true))
                {
                    // A missing flag defaults to true and shows the guide; only a stored false
                    // goes straight to MainActivity.
                    startActivity(Intent(this,GuideActivity::class.java))
                }else
                {
                    startActivity(Intent(this,MainActivity::class.java))
                }

                overridePendingTransition(R.animator.page_alpha_in, 0)
                // Finishing removes the splash from the back stack, so pressing back on the next
                // screen does not return here.
                finish()
            }
        }
        return false
    }
}

/*
 * Shows a full-screen guide page. Its only button opens MainActivity and closes this screen.
 * Opening the page stores "enter_app_first" as false straight away, even if the button is never
 * pressed.
 */
package com.alsarex.brand.garromex.main

import androidx.viewbinding.ViewBinding

import android.content.Intent
import app.ui.binding.ActivityGuideBinding
import app.utils.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.library.common.base.BaseActivity
import app.MainApplication
import app.user.UserStore

/**
 * 引导页面
 */
class GuideActivity : BaseActivity<ActivityGuideBinding>() {

    override fun createBinding() = ActivityGuideBinding.inflate(layoutInflater)

    override fun initView() {
        UserStore.instance()
        ActivityUtils.putBoolean(MainApplication.instance, "enter_app_first", false)
        (viewBinding as ActivityGuideBinding).enterApp.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing takes the guide off the back stack, so pressing back in MainActivity does
            // not return here.
            finish()
        }
    }

    override fun initData() {
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .fullScreen(true)
            .init()
    }

}

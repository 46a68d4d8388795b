/*
 * A screen that shows a version label and connects the title bar and three rows to click handlers.
 * Each setup method casts the binding made in createBinding back to ActivityAboutUsBinding.
 */
package com.alsarex.brand.garromex.setting

import androidx.viewbinding.ViewBinding
import app.ui.binding.ActivityAboutUsBinding
import app.ui.handler.TrackClickListener
import com.library.common.base.BaseActivity
import com.alsarex.cn.brand_union.R
import unnamed.AboutUsClickListener

class AboutUsActivity : BaseActivity<ViewBinding>() {

    override fun createBinding(): ViewBinding? {
        return ActivityAboutUsBinding.inflate(
            layoutInflater,
            null,
            false
        )
    }

    override fun initListener() {
        val binding = viewBinding as ActivityAboutUsBinding
        binding.titleBar.toolBarTitle.text = getText(R.string.about_us)
        // The first argument tells the shared AboutUsClickListener which view fired. This screen
        // uses 0, 1 and 2 for the right image, the privacy row and the user agreement row.
        binding.titleBar.rightImage.setOnClickListener(AboutUsClickListener(0, this))
        binding.scevEvaluate.setOnClickListener(TrackClickListener.instance)
        binding.scevPrivacyAgreement.setOnClickListener(AboutUsClickListener(1, this))
        binding.scevUserAgreement.setOnClickListener(AboutUsClickListener(2, this))
    }

    override fun initData() {
        val binding = viewBinding as ActivityAboutUsBinding
        // The version text is the localized label followed by a fixed literal, so it does not
        // follow the installed package's version.
        val stringBuilder = StringBuilder()
        stringBuilder.append(
            getText(R.string.version_code).toString()
        ).append(
            "1.4.0"
        )

        binding.tvVersion.text = stringBuilder.toString()
    }
}

/*
 * Shows a brand story page with a header image, a toolbar with a more menu, and a post button, and
 * reports click and page view events. initData fetches the brand home data. On success it loads
 * story_bg_img into topImg and keeps the mini path and ad link on the activity. initView styles
 * the toolbar, wires both clicks and sends the page view. The popup's callback is given the
 * activity itself, so miniPath and adLink read as null until the request has succeeded.
 */
package com.alsarex.brand.garromex.find.shuadapai

import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.library.common.base.BaseActivity
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.SdpHomeData
import com.alsarex.brand.garromex.league.post.PostDynamicActivity
import com.alsarex.cn.brand_union.R
import app.binding.ActivityBrandDynamicBinding
import app.brand.StoryDialogCallback
import app.brand.list.menu.BrandMenuPopup
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.BrandApi
import ui.ActivityManager
import app.rx.IoToMainTransformer
import app.utils.sdk.AppHelpers
import org.json.JSONObject

class SdpBrandStoryActivity : BaseActivity<ActivityBrandDynamicBinding>() {

    override fun initImmersionBar() {
        // Content draws under a transparent status bar with light icons, which matches the white
        // back and more icons that initView sets over the header image.
        ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(false).init()
    }

    var miniPath: String? = null
    @JvmField var adLink: String? = null

    override fun createBinding(): ActivityBrandDynamicBinding {
        return ActivityBrandDynamicBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val params = RequestParams().buildSignedParams()
        ApiClient.getInstance().createService(BrandApi::class.java)
            .getBrandHome(params)
            .compose(IoToMainTransformer())
            .compose(this.bindLifecycle())
            .subscribe(object : ResponseObserver<SdpHomeData>() {
                override fun onSuccess(t: BaseResponse<SdpHomeData>?) {
                    val result = t?.data
                    // A null response or null data skips both the image load and the two
                    // assignments, and onFailure does nothing, so a failed request leaves miniPath
                    // and adLink at null.
                    result?.let {
                        Glide.with(this@SdpBrandStoryActivity).load(result.story_bg_img)
                            .transition(GenericTransitionOptions.with(R.anim.image_fade_in))
                            .into(viewBinding.topImg)
                        miniPath = it.story_bg_mini_path
                        adLink = it.ad_link
                    }
                }

                override fun onFailure(e: Throwable?) {
                }
            })
    }

    override fun initView() {
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.translate))
        toolbarBackImage.setImageResource(R.drawable.icon_back_white)
        toolBarRightImage.setImageResource(R.drawable.icon_dot_more_white)
        toolBarRightImage.visibility = View.VISIBLE
        val list = listOf(
            "分享",
            "规则"
        )
        toolBarRightImage.setOnClickListener {
            // The backslash escapes the dollar sign, so the key is literally $url; the post button
            // and the page view below reuse the same page path.
            val json = AppHelpers.newJsonQuad("business", "发现", "\$url", "耍大牌活动页/10/")
            val upper = AppHelpers.putTwoAndGetSession(
                json, "model_name", "顶部", "button_name", "分享"
            ).upperActivity
            AppHelpers.trackEvent(
                upper, "ActivityManager.getInstance().upperActivity", json, "upperLevel_url", upper,
                "ListModelClick", json
            )
            // A new popup is built on every tap from the two-entry list above and anchored to the
            // icon that was tapped.
            val popup = BrandMenuPopup(this@SdpBrandStoryActivity, list)
            popup.listener = StoryDialogCallback(this)
            popup.showAtAnchor(toolBarRightImage)
        }
        viewBinding.ivPost.setOnClickListener {
            val json = AppHelpers.newJsonQuad("business", "发现", "\$url", "耍大牌活动页/10/")
            json.put("model_name", "底部")
            val upper = AppHelpers.putTwoAndGetSession(
                json, "tab1_name", "最热动态", "button_name", ""
            ).upperActivity
            AppHelpers.trackEvent(
                upper, "ActivityManager.getInstance().upperActivity", json, "upperLevel_url", upper,
                "ListModelClick", json
            )
            // Both optional arguments are passed as null, so the post screen gets no extra data
            // beyond the activity.
            PostDynamicActivity.startWithBrand(this, null, null)
        }
        // page view event, reported with the previous page as upper level
        val json = JSONObject()
        json.put("\$url", "耍大牌活动页/10/")
        val upper = ActivityManager.getInstance().upperActivity
        AppHelpers.trackEvent(
            upper, "ActivityManager.getInstance().upperActivity", json, "upperLevel_url", upper,
            "ListAppViewScreen", json
        )
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}

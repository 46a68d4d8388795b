/*
 * Shows one store coupon article. initView reads the article id from the intent, makes the toolbar
 * turn opaque on scroll and sends a page-view event that names the previous activity. initData
 * fetches the detail for that id, keeps it in goodsDetail, fills the page and only then attaches
 * the click listeners. onClick depends on goodsDetail from initData: one branch opens the first
 * direct link, and the other checks login and then sends a like or unlike based on is_zan.
 */
package com.alsarex.brand.garromex.find.sdstore

import androidx.viewbinding.ViewBinding

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.library.common.base.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.GoodsDetail
import com.alsarex.brand.garromex.entity.GoodsDetailData
import com.alsarex.brand.garromex.login.LoginActivity
import com.alsarex.brand.garromex.main.CommonWebViewActivity
import com.alsarex.cn.brand_union.R
import app.ui.binding.DetailPageBinding
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.BrandApi
import app.tracking.ClickTracker
import app.store.CouponLikeCallback
import app.store.CouponLinkHandler
import app.utils.sdk.AppHelpers
import app.rx.IoToMainTransformer
import ui.ActivityManager
import com.zzhoujay.richtext.RichText
import org.json.JSONObject

class SdStoreCouponActivity : BaseActivity<ViewBinding>(), View.OnClickListener {

    /**
     * Starts as "0", but initView replaces it with the intent extra, which is null if the extra is
     * absent; both requests send this value as article_id.
     */
    @JvmField
    var articleId: String? = "0"
    /**
     * Stays null until the detail request succeeds; onClick checks it before the like request and
     * uses safe calls elsewhere.
     */
    @JvmField
    var goodsDetail: GoodsDetail? = null

    override fun createBinding(): androidx.viewbinding.ViewBinding {
        return DetailPageBinding.inflate(layoutInflater)
    }

    override fun initView() {
        RichText.initCacheDir(this)
        toolbar.setBackgroundColor(resources.getColor(R.color.translate))
        toolbarBackImage.setImageResource(R.drawable.icon_back_with_bg)
        // Must be set here because the tracking event below and initData both read articleId.
        articleId = intent.getStringExtra("article_id")
        (binding as DetailPageBinding).scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > oldScrollY) {
                // Any downward scroll, where scrollY is above oldScrollY, makes the toolbar white
                // and raised.
                toolbar.elevation = 1f
                toolbar.setBackgroundColor(resources.getColor(R.color.white))
            }
            // Transparency comes back only at the very top; scrolling up to, say, 40 leaves the
            // toolbar white.
            if (scrollY == 0) {
                toolbar.elevation = 0f
                toolbar.setBackgroundColor(resources.getColor(R.color.translate))
            }
        })
        // Page view event that also reports the previous activity as the referrer
        val properties: JSONObject = AppHelpers.newJsonPair("\$url", "士多店优惠券/P/$articleId/")
        val activityManager = ActivityManager.getInstance()
        val activityStack = activityManager.activityStack
        // With one or no activities on the stack there is no previous screen, so the referrer is
        // empty; otherwise it is the class name of the element stackElementFromEnd returns for -2.
        val upperActivity = if (activityStack == null || activityStack.size <= 1) ""
        else (AppHelpers.stackElementFromEnd(activityManager.activityStack, -2) as Activity).javaClass.simpleName
        AppHelpers.trackEvent(upperActivity, "ActivityManager.getInstance().upperActivity", properties, "upperLevel_url", upperActivity,
            "DetailAppViewScreen", properties)
    }

    companion object {
        @JvmField
        val defaultValue = 0
    }

    override fun initData() {
        val params = RequestParams()
        // The request carries the id from the intent and is signed by buildSignedParams before it
        // is sent.
        params.map.put("article_id", articleId)
        ApiClient.getInstance()
            .createService(BrandApi::class.java)
            .getGoodsDetail(params.buildSignedParams())
            .compose(IoToMainTransformer())
            .compose(bindLifecycle())
            .subscribe(object : ResponseObserver<GoodsDetailData?>() {
                public override fun onSuccess(data: BaseResponse<GoodsDetailData?>?) {
                    // If the response or its data is null, nothing is filled and no click
                    // listeners are attached, so taps do nothing.
                    val detailData = data?.data
                    if (detailData != null) {
                        // An is_zan of "0" means not liked; likeView is selected for any other
                        // value, including null, and onClick uses the same "0" test.
                        goodsDetail = detailData.info
                        var imageUrl = goodsDetail?.article_pic_list
                        imageUrl?.let {
                            // Only the first picture becomes the cover; an empty list leaves the
                            // cover image unset.
                            if (it.size > 0) {
                                Glide.with(this@SdStoreCouponActivity).load(it[0])
                                    .into((binding as DetailPageBinding).coverImage)
                            }
                        }
                        (binding as DetailPageBinding).infoLayout.visibility = View.VISIBLE
                        (binding as DetailPageBinding).subtitleText.text = goodsDetail?.article_title
                        (binding as DetailPageBinding).buyButton.text = goodsDetail?.article_source
                        (binding as DetailPageBinding).priceText.text = goodsDetail?.zan_num
                        (binding as DetailPageBinding).likeView.isSelected = "0" != goodsDetail?.is_zan
                        goodsDetail?.mall?.let {
                            // The header shows only when mall is present and non-empty.
                            if (!TextUtils.isEmpty(it)) {
                                (binding as DetailPageBinding).headerLayout.visibility = View.VISIBLE
                                (binding as DetailPageBinding).descriptionText.text = goodsDetail?.mall
                            }
                        }
                        val content = goodsDetail?.article_content
                        // Non-empty content is rendered as rich text into titleText, and
                        // CouponLinkHandler handles taps on its links.
                        if (!TextUtils.isEmpty(content)) {
                            (binding as DetailPageBinding).titleText.visibility = View.VISIBLE
                            val richText = RichText.from(content)
                            richText.options.enabled = true
                            richText.linkHandler = CouponLinkHandler(this@SdStoreCouponActivity)
                            richText.into((binding as DetailPageBinding).titleText)
                        }
                        (binding as DetailPageBinding).likeView.setOnClickListener(this@SdStoreCouponActivity)
                        (binding as DetailPageBinding).followButton.setOnClickListener(this@SdStoreCouponActivity)
                    }
                }

                public override fun onFailure(e: Throwable?) {
                }
            })
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // A null view matches no branch, but the tracking call at the end still runs.
        when (view?.id) {
            R.id.btn_go_get -> {
                // Only the first direct link is opened; if the list is null or empty, the click is
                // still recorded but nothing opens.
                val url = goodsDetail?.direct_link_list
                ClickTracker.trackArticleDetailClick("优惠券", "底部", "去领取", articleId, goodsDetail?.article_title)
                if (url != null && url.size > 0) {
                    CommonWebViewActivity.start(this, url[0].link)
                }
            }
            R.id.likeView -> {
                var flag = false
                // If this check fails, LoginActivity opens and no like request is sent.
                if (AppHelpers.isSettingEnabled("UserStore.instance()")) {
                    flag = true
                } else {
                    LoginActivity.start(this)
                }
                if (flag && goodsDetail != null) {
                    val params = RequestParams()
                    // isZan is true when the article is not yet liked. For example, is_zan "0"
                    // sends status 1, and is_zan "1" sends status 2.
                    val isZan = "0" == goodsDetail?.is_zan
                    if (isZan) {
                        ClickTracker.trackArticleDetailClick("优惠券", "底部", "赞", articleId, goodsDetail?.article_title)
                    } else {
                        ClickTracker.trackArticleDetailClick("优惠券", "底部", "取消赞", articleId, goodsDetail?.article_title)
                    }
                    // 1 likes the article, 2 removes the like
                    val status = if (isZan) 1 else 2
                    params.map.put("status", status)
                    // The helper puts article_id into the same map and resolves the service.
                    // goodsDetail.is_zan is not changed here; CouponLikeCallback receives the
                    // result.
                    val request =
                        (AppHelpers.putAndResolveString(params.map, "article_id", articleId, BrandApi::class.java) as BrandApi)
                            .likeGoods(params.buildSignedParams())
                    AppHelpers.applyTransformer(request)
                        .subscribe(CouponLikeCallback(this))
                }
            }
        }
        // Runs after every click, whichever branch matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

/*
 * Shows one goods article: a picture banner, coupons, price, title, mall, HTML body and a
 * direct-link button, all filled from a single detail request keyed by article_id. initView reads
 * article_id and isGarveVio from the intent, sends a page view under one of two page paths chosen
 * by isGarveVio, and wires the toolbar's scroll styling and the direct-link click. initData
 * requests the detail and, on success, stores the info in goodsDetail and fills each section only
 * when its data is present. directLink links the two: onSuccess sets it and the click handler
 * opens it.
 */
package com.alsarex.brand.garromex.find.shuadapai

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.library.common.base.BaseActivity
import com.alsarex.brand.garromex.component.NumIndicator
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.GoodsDetail
import com.alsarex.brand.garromex.entity.GoodsDetailData
import com.alsarex.brand.garromex.main.CommonWebViewActivity
import com.alsarex.cn.brand_union.R
import app.binding.ActivitySdpGoodsDetailBinding
import app.find.moodtopic.BannerImageAdapter
import app.brand.BrandGoodsCouponListener
import app.brand.BrandLinkHandler
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.BrandApi
import app.tracking.ClickTracker
import ui.ActivityManager
import app.rx.IoToMainTransformer
import com.zzhoujay.richtext.RichText
import app.utils.sdk.AppHelpers

class SdpGoodsDetailActivity : BaseActivity<ActivitySdpGoodsDetailBinding>() {

    override fun createBinding(): ActivitySdpGoodsDetailBinding {
        return ActivitySdpGoodsDetailBinding.inflate(layoutInflater)
    }

    /**
     * Set from the response's info. The direct-link click tracking reads it, so it is null there
     * if no response has arrived.
     */
    @JvmField var goodsDetail: GoodsDetail? = null

    /**
     * 是否为安心购入口
     */
    @JvmField var isGarveVio: Boolean = false
    /**
     * Starts as "0", and initView overwrites it with the intent extra, which is null when the
     * extra is absent. initData sends whatever value the field holds when it is called.
     */
    private var articleId: String? = "0"
    /**
     * Stays empty until a response carries at least one direct link, and the click handler ignores
     * taps while it is empty.
     */
    private var directLink = ""

    override fun initData() {
        val params = RequestParams()
        params.params.apply {
            put("article_id", articleId)
        }
        ApiClient.getInstance().createService(BrandApi::class.java)
            .getBrandGoodsDetail(params.buildSignedParams())
            .compose(IoToMainTransformer())
            .compose(bindLifecycle())
            .subscribe(object : ResponseObserver<GoodsDetailData>() {
                override fun onSuccess(t: BaseResponse<GoodsDetailData>?) {
                    val result = t?.data
                    result?.let {
                        goodsDetail = it.info
                        val picList = it.info?.article_pic_list
                        // The banner is configured only for a non-empty picture list; with no
                        // pictures it is left as laid out.
                        if (picList != null && picList.size > 0) {
                            val bannerAdapter =
                                BannerImageAdapter(picList)
                            viewBinding.detailBanner.setAdapter(bannerAdapter)
                                .addBannerLifecycleObserver(this@SdpGoodsDetailActivity)
                                .setIndicator(
                                    NumIndicator(this@SdpGoodsDetailActivity)
                                )
                        }
                        val couponList = goodsDetail?.article_coupon
                        if (couponList != null && couponList.size > 0) {
                            viewBinding.couponLayout.visibility = View.VISIBLE
                            // Each coupon gets its own inflated row, labelled with its title, with
                            // a click listener bound to that coupon. couponLayout becomes visible
                            // only when there is at least one coupon.
                            couponList.forEach { coupon ->
                                val signralView = LayoutInflater.from(this@SdpGoodsDetailActivity)
                                    .inflate(R.layout.item_coupon_list, null)
                                val itemTitle =
                                    signralView.findViewById<TextView>(R.id.tv_coupon_title)
                                itemTitle.text = coupon.title
                                viewBinding.couponLayout.addView(signralView)
                                signralView.setOnClickListener(
                                    BrandGoodsCouponListener(
                                        this@SdpGoodsDetailActivity,
                                        coupon
                                    )
                                )
                            }
                        }
                        viewBinding.goodsInfo.visibility = View.VISIBLE
                        viewBinding.tvPrice.text = goodsDetail?.article_price
                        viewBinding.tvProductTitle.text = goodsDetail?.article_title
                        // With no mall name only the tvQudaoTitle label is hidden, and tvQudaoName
                        // is left as it is.
                        if (!TextUtils.isEmpty(goodsDetail?.mall)) {
                            viewBinding.tvQudaoName.text = goodsDetail?.mall
                        } else {
                            viewBinding.tvQudaoTitle.visibility = View.GONE
                        }

                        // htmlLayout is shown even when the content is empty, and then only
                        // tvGoodsHtml stays hidden. RichText uses the cache directory that
                        // initView sets up, and link taps go to BrandLinkHandler.
                        viewBinding.htmlLayout.visibility = View.VISIBLE
                        val content = goodsDetail?.article_content
                        if (!TextUtils.isEmpty(content)) {
                            viewBinding.tvGoodsHtml.visibility = View.VISIBLE
                            val richText = RichText.from(content)
                            richText.options.enabled = true
                            richText.linkHandler = BrandLinkHandler(this@SdpGoodsDetailActivity)
                            richText.into(viewBinding.tvGoodsHtml)
                        }

                        val linkList = goodsDetail?.direct_link_list
                        // Only the first entry is used: its link becomes directLink and its name
                        // labels the button.
                        if (linkList != null && linkList.size > 0) {
                            viewBinding.btnDirectLink.visibility = View.VISIBLE
                            val linkBean = linkList[0]
                            directLink = linkBean.link
                            viewBinding.btnDirectLink.text = linkBean.name
                        }
                    }
                }

                // Failures are dropped silently, so none of the sections above are made visible.
                override fun onFailure(e: Throwable?) {
                }
            })
    }

    override fun initView() {
        RichText.initCacheDir(this)
        articleId = intent.getStringExtra("article_id")
        isGarveVio = intent.getBooleanExtra("isGarveVio", false)
        // page view event, reported with the previous page as upper level
        if (isGarveVio) {
            val json = AppHelpers.newJsonPair("\$url", AppHelpers.builderOf("安心购商品/P/").append(articleId).toString())
            val upper = ActivityManager.getInstance().upperActivity
            AppHelpers.trackEvent(
                upper, "ActivityManager.getInstance().upperActivity", json, "upperLevel_url", upper,
                "DetailAppViewScreen", json
            )
        } else {
            val json = AppHelpers.newJsonPair("\$url", AppHelpers.builderOf("耍大牌品牌好价/P/").append(articleId).toString())
            val upper = ActivityManager.getInstance().upperActivity
            AppHelpers.trackEvent(
                upper, "ActivityManager.getInstance().upperActivity", json, "upperLevel_url", upper,
                "DetailAppViewScreen", json
            )
        }

        // The page starts transparent with icons that carry their own backgrounds, and the scroll
        // listener swaps between this style and a white one.
        toolbar.setBackgroundColor(resources.getColor(R.color.translate))
        toolbarBackImage.setImageResource(R.drawable.icon_back_with_bg)
        toolBarRightImage.visibility = View.VISIBLE
        toolBarRightImage.setImageResource(R.drawable.icon_share_with_bg)

        viewBinding.nestedScrollview.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {

            // Switches to white with black icons only while moving down at 200 px or more. For
            // example, moving from 150 to 210 switches. Scrolling back up to 50 keeps the white
            // style, because neither branch matches, until reaching exactly 0 restores the
            // transparent style.
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // 向上滚动
                if (scrollY > oldScrollY && scrollY >= 200) {
                    toolbar.setBackgroundColor(this@SdpGoodsDetailActivity.resources.getColor(R.color.white))
                    toolbarBackImage.setImageResource(R.drawable.icon_back_black)
                    toolBarRightImage.setImageResource(R.drawable.icon_share_black)
                }

                // 处于顶端
                if (scrollY == 0) {
                    toolbar.setBackgroundColor(this@SdpGoodsDetailActivity.resources.getColor(R.color.translate))
                    toolbarBackImage.setImageResource(R.drawable.icon_back_with_bg)
                    toolBarRightImage.setImageResource(R.drawable.icon_share_with_bg)
                }
            }
        })

        viewBinding.btnDirectLink.setOnClickListener {
            // The tracking label follows isGarveVio, matching the page path chosen for the page
            // view, and goodsDetail is passed along as loaded.
            if (!TextUtils.isEmpty(directLink)) {
                if (isGarveVio) {
                    ClickTracker.trackGoodsDetail(
                        "安心购",
                        "底部",
                        "直达链接",
                        goodsDetail
                    )
                } else {
                    ClickTracker.trackGoodsDetail(
                        "耍大牌",
                        "底部",
                        "直达链接",
                        goodsDetail
                    )
                }
                CommonWebViewActivity.start(this, directLink)

            }
        }
    }
}

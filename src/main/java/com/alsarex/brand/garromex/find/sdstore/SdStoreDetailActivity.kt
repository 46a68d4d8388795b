/*
 * Shows one store item's details, loaded by article_id, with image banner, price, likes, coupons
 * and a buy section, and reports a screen view to Sensors analytics. initView reads the id and
 * sets up the toolbar, and initData sends the detail request and fills the views when it succeeds.
 * Only after that fill are the like and buy views wired to onClick, which uses the stored
 * goodsDetail to send a like or unlike request or to open the first purchase link.
 */
package com.alsarex.brand.garromex.find.sdstore

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.library.common.base.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.component.NumIndicator
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.DirectLinkListBean
import com.alsarex.brand.garromex.entity.GoodsCouponBean
import com.alsarex.brand.garromex.entity.GoodsDetail
import com.alsarex.brand.garromex.entity.GoodsDetailData
import com.alsarex.brand.garromex.login.LoginActivity
import com.alsarex.brand.garromex.main.CommonWebViewActivity
import com.alsarex.cn.brand_union.R
import app.api.BrandApi
import app.find.moodtopic.BannerImageAdapter
import app.network.RequestParams
import app.network.ResponseObserver
import app.rx.IoThreadPool
import app.store.CouponClickListener
import app.store.DetailLikeCallback
import app.tracking.ClickTracker
import ui.ActivityManager
import app.ui.binding.ActivitySdStoreDetailBinding
import app.utils.sdk.AppHelpers
import io.reactivex.Observable
import java.util.Stack
import java.util.concurrent.ExecutorService
import org.json.JSONObject

/**
 * Acts as its own click listener, but it is registered only on likeView and btnGoBuy, and only
 * once a detail response with data has arrived.
 */
class SdStoreDetailActivity : BaseActivity<ActivitySdStoreDetailBinding>(), View.OnClickListener {
    /**
     * Stays null until onSuccess stores the response's info, so onClick sees null if tapped before
     * that.
     */
    @JvmField
    var goodsDetail: GoodsDetail? = null

    /**
     * Replaced in initView by the intent extra; both requests send it as article_id, and tracking
     * puts it in the page path and click events.
     */
    @JvmField
    var articleId: String? = "0"

    override fun initView() {
        articleId = intent.getStringExtra("article_id")
        // The toolbar starts transparent with a back icon that has its own background.
        toolbar.setBackgroundColor(resources.getColor(R.color.translate))
        toolbarBackImage.setImageResource(R.drawable.icon_back_with_bg)
        // The toolbar turns white while scrolling down and transparent again at the top.
        viewBinding.scrollview.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            if (scrollY > oldScrollY) toolbar.setBackgroundColor(resources.getColor(R.color.white))
            // Scrolling up without reaching the very top leaves the toolbar white, because only
            // scrollY exactly 0 restores transparency.
            if (scrollY == 0) toolbar.setBackgroundColor(resources.getColor(R.color.translate))
        }
    }

    override fun createBinding(): ActivitySdStoreDetailBinding {
        return ActivitySdStoreDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val params = RequestParams()
        // The receiver is evaluated before params.build(), so the built request includes whatever
        // the helper put into params.map.
        val observable: Observable<BaseResponse<GoodsDetailData>> =
            (AppHelpers.putAndResolveString(params.map, "article_id", articleId, BrandApi::class.java) as BrandApi)
                .getGoodsDetail(params.build())
        val executor: ExecutorService = IoThreadPool.executor
        // Composing with bindLifecycle from the base class ties this subscription to the
        // activity's lifecycle.
        AppHelpers.applyTransformer(observable)
            .compose<BaseResponse<GoodsDetailData>>(bindLifecycle<BaseResponse<GoodsDetailData>>())
            .subscribe(object : ResponseObserver<GoodsDetailData>() {
                override fun onSuccess(result: BaseResponse<GoodsDetailData>?) {
                    val detailData = result?.data
                    // A null result or null data leaves every section untouched, and the like and
                    // buy listeners are never set.
                    if (detailData != null) {
                        goodsDetail = detailData.info
                        val picList = goodsDetail?.article_pic_list
                        // The banner is configured only when there is at least one picture.
                        if (picList != null && picList.size > 0) {
                            viewBinding.detailBanner.setAdapter(BannerImageAdapter(picList))
                                .addBannerLifecycleObserver(this@SdStoreDetailActivity)
                                .setIndicator(NumIndicator(this@SdStoreDetailActivity))
                        }
                        viewBinding.infoLayout.visibility = View.VISIBLE
                        viewBinding.tvPrice.text = goodsDetail?.article_price
                        viewBinding.tvPriceDesc.text = goodsDetail?.article_price_f
                        viewBinding.tvProductTitle.text = goodsDetail?.article_title
                        viewBinding.tvProductDesc.text = goodsDetail?.article_desc
                        viewBinding.tvLikeCount.text = goodsDetail?.zan_num
                        // The like view is selected for any is_zan other than "0", including null.
                        viewBinding.likeView.isSelected = "0" != goodsDetail?.is_zan
                        val couponList: List<GoodsCouponBean>? = goodsDetail?.article_coupon
                        if (couponList != null && couponList.size > 0) {
                            viewBinding.couponLayout.visibility = View.VISIBLE
                            val inflater = LayoutInflater.from(this@SdStoreDetailActivity)
                            // Each coupon gets its own inflated row whose click is handled by a
                            // CouponClickListener for that coupon.
                            for (bean in couponList) {
                                val inflate = inflater.inflate(R.layout.item_coupon_list, null)
                                (inflate.findViewById<View>(R.id.tv_coupon_title) as TextView).text = bean.title
                                viewBinding.couponLayout.addView(inflate)
                                inflate.setOnClickListener(CouponClickListener(this@SdStoreDetailActivity, bean))
                            }
                        }
                        viewBinding.buyLayout.visibility = View.VISIBLE
                        viewBinding.tvQudao.text = goodsDetail?.mall
                        // Only the exact string "0" hides the purchase count and total; any other
                        // value, null included, takes the else branch.
                        if (goodsDetail?.article_buyNum == "0") {
                            viewBinding.tv02.visibility = View.GONE
                            viewBinding.tv03.visibility = View.GONE
                            viewBinding.tvBuyNum.visibility = View.GONE
                            viewBinding.tvBuyPrice.visibility = View.GONE
                        } else {
                            // The count is followed by a fixed one-character unit suffix.
                            viewBinding.tvBuyNum.text = StringBuilder("")
                                .append(goodsDetail?.article_buyNum)
                                .append('\u4ef6')
                                .toString()
                            val num = goodsDetail?.article_buyNum?.toIntOrNull()
                            val price = goodsDetail?.article_digital_price?.toFloat()
                            var totalPrice: Float? = null
                            if (num != null && price != null) {
                                // Both num and price are null-checked, so a missing
                                // article_digital_price or a non-numeric article_buyNum leaves
                                // the total null. With buyNum "3" and price
                                // "19.9", the total is 59.7.
                                totalPrice = price * num
                            }
                            viewBinding.tvBuyPrice.text =
                                StringBuilder("").append(totalPrice).append('\u5143').toString()
                        }
                        viewBinding.likeView.setOnClickListener(this@SdStoreDetailActivity)
                        viewBinding.btnGoBuy.setOnClickListener(this@SdStoreDetailActivity)
                    }
                }

                // Failures are ignored, so only the layout's own visibility applies to the info
                // and buy sections.
                override fun onFailure(e: Throwable?) {}
            })
        // The escaped dollar keeps "$url" as a literal key rather than a string template; the
        // value is a fixed prefix followed by the article id.
        val prop = JSONObject().put("\$url", "\u58eb\u591a\u5e97\u5546\u54c1/P/$articleId/")
        val manager = ActivityManager.getInstance()
        val activities: Stack<Activity>? = manager.activityStack
        // The previous screen is the second entry from the top of the stack. With three activities
        // it is index 1. A null stack or one entry gives an empty name.
        val upperActivity = if (activities == null || activities.size <= 1) "" else activities[activities.size - 2].javaClass.simpleName
        prop.put("upperLevel_url", upperActivity)
        // This runs right after subscribing, so the view event is sent without waiting for the
        // detail response.
        SensorsDataAPI.sharedInstance().track("DetailAppViewScreen", prop)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.likeView -> {
                // When this check returns false, the login screen opens instead of sending a like.
                if (AppHelpers.isSettingEnabled("UserStore.instance()")) {
                    if (goodsDetail != null) {
                        val params = RequestParams()
                        // An is_zan of "0" sends status 1 with the like click event. Any other
                        // value, null included, sends status 2 with the unlike event.
                        if ("0" == goodsDetail?.is_zan) {
                            params.map["status"] = 1
                            ClickTracker.trackArticleDetailClick("\u5546\u54c1", "\u5e95\u90e8", "\u8d5e", articleId, goodsDetail?.article_title)
                        } else {
                            ClickTracker.trackArticleDetailClick("\u5546\u54c1", "\u5e95\u90e8", "\u53d6\u6d88\u8d5e", articleId, goodsDetail?.article_title)
                            params.map["status"] = 2
                        }
                        val observable: Observable<BaseResponse<Any>> =
                            (AppHelpers.putAndResolveString(params.map, "article_id", articleId, BrandApi::class.java) as BrandApi)
                                .likeGoods(params.build())
                        val executor: ExecutorService = IoThreadPool.executor
                        // The response goes to DetailLikeCallback; this method does not update
                        // goodsDetail.is_zan or the like view itself.
                        AppHelpers.applyTransformer(observable).subscribe(DetailLikeCallback(this@SdStoreDetailActivity))
                    }
                } else {
                    LoginActivity.start(this@SdStoreDetailActivity)
                }
            }
            R.id.btn_go_buy -> {
                // The click is tracked even when the link list is null or empty, in which case
                // nothing opens.
                val list: List<DirectLinkListBean>? = goodsDetail?.direct_link_list
                ClickTracker.trackArticleDetailClick("\u5546\u54c1", "\u5e95\u90e8", "\u53bb\u8d2d\u4e70", articleId, goodsDetail?.article_title)
                if (list != null && list.size > 0) {
                    // Only the first direct link is opened, and any later entries are not used.
                    val bean = list[0]
                    CommonWebViewActivity.start(this@SdStoreDetailActivity, bean.link)
                }
            }
        }
        // Runs for every click, including ids that neither branch matches.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}

/*
 * Shows the store home page: a collapsing app bar whose toolbar title and back icon follow the
 * bar's state, and a pager adapter that makes one GoodsListFragment per category. initData asks
 * for the goods categories with signed, empty parameters and hands the response to SdCateCallback
 * along with this activity. initView records startTime and logs a page-view event, and onDestroy
 * reads startTime back to log how many seconds the page stayed open. Both events name the previous
 * page, taken from the ActivityManager stack.
 */
package com.alsarex.brand.garromex.find.sdstore

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.library.common.base.BaseActivity
import com.alsarex.brand.garromex.entity.SdCateBean
import com.alsarex.brand.garromex.listener.AppBarStateChangeListener
import com.alsarex.cn.brand_union.R
import app.store.GoodsListFragment
import app.store.SdCateCallback
import app.ui.binding.MainPageBinding
import app.network.ApiClient
import app.network.RequestParams
import app.api.BrandApi
import ui.ActivityManager
import app.rx.IoToMainTransformer
import app.utils.sdk.AppHelpers
import java.util.ArrayList
import java.util.Stack
import org.json.JSONObject

class SdStoreHomeActivity() : BaseActivity<ViewBinding>() {

    /**
     * Epoch milliseconds set in initView; onDestroy subtracts it from the current time.
     */
    private var startTime: Long = 0
    var cateList: ArrayList<SdCateBean> = ArrayList()

    override fun createBinding(): ViewBinding {
        return MainPageBinding.inflate(layoutInflater)
    }


    /**
     * The subscription is bound to this activity's lifecycle through bindLifecycle, and
     * SdCateCallback gets the activity so it can act on the result.
     */
    override fun initData() {
        val requestParams = RequestParams()

        val observable =
            ApiClient.getInstance().createService(BrandApi::class.java)
                .getGoodsCategories(requestParams.buildSignedParams())

        observable.compose(IoToMainTransformer()).compose(bindLifecycle())
            .subscribe(
                SdCateCallback(this)
            )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Report how long the page stayed open, in seconds
        val time = System.currentTimeMillis() - startTime
        // Integer division drops the remainder, so 59,999 ms is reported as 59.
        val timeS = time / 1000

        val eventInfo = AppHelpers.newJsonQuad(
            "business", "发现","\$url","发现/士多店/"
        )
        // The duration is added to the event info built from the category and url strings above.
        eventInfo.put("\$event_duration", timeS)
        // With a null stack or only one entry, pageName is an empty string; otherwise it is the
        // simple class name of the element that stackElementFromEnd returns for offset -2.
        val page: Stack<Activity>? = ActivityManager.getInstance().activityStack
        var pageName =
            if (page != null && page.size > 1) {
                var thisPage = AppHelpers.stackElementFromEnd(
                    ActivityManager.getInstance().activityStack,
                    -2
                ) as Activity
                thisPage?.javaClass!!.getSimpleName()
            } else {
                ""
            }
        // Same arguments as the page-view call in initView, except for the event name "PageStay"
        // and this event info.
        AppHelpers.trackEvent(pageName,
            "ActivityManager.getInstance().upperActivity", eventInfo, "upperLevel_url", pageName,
            "PageStay", eventInfo)
    }

    override fun initView() {
        // Setting startTime here means the stay duration counts from view setup, not from
        // creation.
        startTime = System.currentTimeMillis()
        toolbar.setBackgroundColor(resources.getColor(R.color.translate))
        toolbarBackImage.setImageResource(R.drawable.icon_back_white)

        // The status bar is transparent and windows are not fitted (see initImmersionBar), so
        // bottomDivider is given the status bar's height.
        val deviceStatusBarHeight = ImmersionBar.getStatusBarHeight(this)
        var layoutParam = (viewBinding as MainPageBinding).bottomDivider.layoutParams

        layoutParam.height = deviceStatusBarHeight
        (viewBinding as MainPageBinding).bottomDivider.layoutParams = layoutParam

        (viewBinding as MainPageBinding).appBar.addOnOffsetChangedListener(object :
            AppBarStateChangeListener() {
            // Only COLLAPSED shows the title and the black back icon; EXPANDED, every other state
            // and null all show an empty title and the white icon.
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                when (state) {
                    State.EXPANDED -> {
                        toolBarTitle.text = ""
                        toolbarBackImage.setImageResource(R.drawable.icon_back_white)
                    }
                    State.COLLAPSED -> {
                        toolBarTitle.text = getString(R.string.sd_store)
                        toolbarBackImage.setImageResource(R.drawable.icon_back_black)
                    }
                    else -> {
                        toolBarTitle.text = ""
                        toolbarBackImage.setImageResource(R.drawable.icon_back_white)
                    }
                }
            }
        })

        // The page-view event carries only the url key and is sent as "ListAppViewScreen".
        val eventInfo = JSONObject()
        eventInfo.put("\$url","发现/士多店主页/")

        val page: Stack<Activity>? = ActivityManager.getInstance().activityStack

        var pageName =
            if (page != null && page.size > 1) {
                var thisPage = AppHelpers.stackElementFromEnd(
                    ActivityManager.getInstance().activityStack,
                    -2
                ) as Activity
                thisPage?.javaClass!!.getSimpleName()
            } else {
                ""
            }

        AppHelpers.trackEvent(pageName,
            "ActivityManager.getInstance().upperActivity", eventInfo, "upperLevel_url", pageName,
            "ListAppViewScreen", eventInfo)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * Pager adapter with one page per category; the page count and fragments come from the list
     * passed in.
     */
    class CatePagerAdapter(
        fragmentActivity: FragmentActivity,
        cateList: ArrayList<SdCateBean>
    ) :
        FragmentStateAdapter(fragmentActivity) {
        var cates: ArrayList<SdCateBean>? = null

        init {
            cates = cateList
        }

        override fun createFragment(position: Int): Fragment {
            // The category's id is passed to the fragment as the int argument "cateId"; a null id
            // makes !! throw.
            val cateId = cates?.get(position)?.id!!
            val goodsListFragment = GoodsListFragment()
            val bundle = Bundle()
            bundle.putInt("cateId", cateId)
            goodsListFragment.arguments = bundle

            return goodsListFragment
        }

        override fun getItemCount(): Int {
            // The page count equals the size of the list given to the constructor.
            return cates?.size!!
        }


    }

}

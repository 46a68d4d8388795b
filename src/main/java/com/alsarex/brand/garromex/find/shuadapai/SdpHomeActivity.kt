/*
 * Shows a brand home screen whose content comes from one signed network request. The request runs
 * off the main thread and is observed through a lifecycle-bound observer. A successful reply loads
 * the background and ad images and keeps the ad link. Only after that does it build the two-page
 * pager and link it to the tab layout. initView covers what needs no data: a transparent toolbar,
 * a spacer sized to the status bar, and listeners for the app bar offset, the ad image and tab
 * selection.
 */
package com.alsarex.brand.garromex.find.shuadapai

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.library.common.base.BaseActivity
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.SdpHomeData
import com.alsarex.cn.brand_union.R
import app.brand.cn.union.databinding.ActivitySdpHomeBinding
import app.brand.BrandHomeTabBinder
import app.brand.BrandListFragment
import app.brand.SdpEntryClickListener
import app.brand.TabSelectListener
import app.brand.ToolbarOffsetListener
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.BrandApi
import app.rx.IoThreadPool
import app.rx.IoToMainTransformer
import util.ToastUtils
import java.util.concurrent.ExecutorService

class SdpHomeActivity : BaseActivity<ViewBinding>() {

    /**
     * Tab titles, appended in onSuccess in pager order: index 0 is the hot brand title, index 1
     * the my brand title. The list stays empty until a request succeeds.
     */
    @JvmField val tabTitles = ArrayList<String>()
    /**
     * Ad link taken from the home reply; null until a reply with data arrives.
     */
    var adLink: String? = null

    override fun createBinding(): ViewBinding {
        return ActivitySdpHomeBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val params = RequestParams()
        val executor: ExecutorService = IoThreadPool.executor
        // The callbacks below update views directly, so they depend on IoToMainTransformer
        // delivering results on the main thread.
        ApiClient.getInstance().createService(BrandApi::class.java)
            .getBrandHome(params.buildSignedParams())
            .compose(IoToMainTransformer())
            .compose(bindLifecycle())
            .subscribe(object : ResponseObserver<SdpHomeData>() {
                override fun onSuccess(response: BaseResponse<SdpHomeData>?) {
                    val data = response?.data
                    // If the response or its data is null, nothing is shown: no images, no titles
                    // and no pager adapter.
                    data?.apply {
                        Glide.with(this@SdpHomeActivity)
                            .load(bg_img)
                            .transition(GenericTransitionOptions.with(R.anim.image_fade_in))
                            .into((binding as ActivitySdpHomeBinding).ivSdpHomeBg)
                        Glide.with(this@SdpHomeActivity)
                            .load(ad_img)
                            .transition(GenericTransitionOptions.with(R.anim.image_fade_in))
                            .into((binding as ActivitySdpHomeBinding).ivSdpHomeAd)
                        adLink = ad_link

                        tabTitles.add(getString(R.string.hot_brand))
                        tabTitles.add(getString(R.string.my_brand))
                        (binding as ActivitySdpHomeBinding).viewpager2.adapter = HomePagerAdapter(this@SdpHomeActivity)
                        // The mediator is attached only after the pager has an adapter, because
                        // attach reads the tab count from it and fails without one.
                        TabLayoutMediator(
                            (binding as ActivitySdpHomeBinding).tabLayout,
                            (binding as ActivitySdpHomeBinding).viewpager2,
                            BrandHomeTabBinder(this@SdpHomeActivity)
                        )
                            .attach()
                    }
                }

                // Only a toast is shown, and the pager and tabs stay unset.
                override fun onFailure(e: Throwable?) {
                    ToastUtils.getInstance(applicationContext).show(R.string.net_error)
                }

            })
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
    }

    override fun initView() {
        toolbar.setBackgroundColor(resources.getColor(R.color.translate))
        // The spacer view takes the status bar height so content starts below the transparent
        // status bar set in initImmersionBar.
        val height = ImmersionBar.getStatusBarHeight(this)
        (binding as ActivitySdpHomeBinding).viewBar.layoutParams.apply {
            // Reassigning the same params object makes the view request a new layout, which
            // changing the height field alone would not.
            this.height = height
            (binding as ActivitySdpHomeBinding).viewBar.layoutParams = this
        }

        (binding as ActivitySdpHomeBinding).appBar.addOnOffsetChangedListener(ToolbarOffsetListener(this))
        (binding as ActivitySdpHomeBinding).ivSdpHomeAd.setOnClickListener(SdpEntryClickListener(this))
        (binding as ActivitySdpHomeBinding).tabLayout.addOnTabSelectedListener(TabSelectListener())
    }

    /**
     * Two pages, each a new BrandListFragment given its position as the "tabId" argument: 0 for
     * the first tab, 1 for the second.
     */
    class HomePagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            val fragment = BrandListFragment()
            val args = Bundle()
            args.putInt("tabId", position)
            fragment.arguments = args
            return fragment
        }

    }

    companion object {

        const val DEFAULT_TAB_INDEX = 0;

    }
}

/*
 * Shows a brand's home page. It reads a brand id from the launching intent, fetches the brand's
 * info, then fills the header and builds a four-page tab pager once that info arrives, and it lets
 * the user join or leave the brand. initView stores the intent id in brandId, and initData sends
 * that value as organization_id, so initView has to run first. brandInfo is the shared state: the
 * load fills it, toggleJoin reads and changes its my_join_status, and updateJoinButton keeps the
 * join button in step with that status. Both requests are composed with IoToMainTransformer and
 * bindLifecycle before subscribing.
 */
package com.alsarex.brand.garromex.find.shuadapai

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.ActivitySdpBrandHomeBinding
import app.brand.BrandDynamicListFragment
import app.brand.BrandStoryFragment
import app.brand.BrandHomeTabListener
import app.brand.BrandTabTextBinder
import app.brand.GoodsListFragment
import app.brand.MoreClickListener
import app.brand.ShareStoryPageListener
import app.brand.ToolbarStateListener
import app.model.BaseRecord
import app.model.SealedRecord
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.BrandApi
import app.rx.IoToMainTransformer
import app.tracking.ClickTracker
import ui.ActivityManager
import util.ToastUtils
import app.utils.sdk.AppHelpers
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.library.common.base.BaseActivity
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.SdpBrandBean
import com.alsarex.brand.garromex.entity.SdpBrandHomeData
import com.alsarex.cn.brand_union.R
import org.greenrobot.eventbus.EventBus
import unnamed.BrandHomeClickListener

class SdpBrandHomeActivity : BaseActivity<ActivitySdpBrandHomeBinding>() {

    /**
     * Stays empty until brand info loads successfully, then gets four titles in the same order as
     * the pager's positions 0 to 3.
     */
    @JvmField val tabTitles = arrayListOf<String>()
    /**
     * Overwritten in initView from the "brand_id" extra, so it becomes null when the launching
     * intent lacks that extra.
     */
    var brandId: String? = ""
    @JvmField var brandInfo: SdpBrandBean? = null
    var miniPath: String? = null

    companion object {
        const val defaultPosition = 0
        @JvmStatic
        fun start(context: Context, brandId: String) {
            // Puts the id under the "brand_id" key, which is the same key initView reads back into
            // brandId.
            AppHelpers.startActivityWithExtra(context, SdpBrandHomeActivity::class.java, "brand_id", brandId)
        }
    }
    override fun createBinding():ActivitySdpBrandHomeBinding{
        return  ActivitySdpBrandHomeBinding.inflate(layoutInflater);
    }

    /**
     * Signs the organization_id request parameter and fetches the brand info; the header, join
     * button and tabs are filled in only from the success callback.
     */
    override fun initData() {
        var params = RequestParams()
        params.params["organization_id"] =  brandId
        var response = ApiClient.getInstance().createService(BrandApi::class.java)
            .getBrandInfo(params.buildSignedParams())
        response.compose(IoToMainTransformer()).compose(bindLifecycle())
            .subscribe(object : ResponseObserver<SdpBrandHomeData>() {
                override fun onSuccess(response: BaseResponse<SdpBrandHomeData>?) {
                    val data = response?.data
                    // If either data or its info is null, nothing here runs, so the header stays
                    // hidden and the pager gets no adapter or tabs.
                    if(data != null){
                        // 品牌信息
                        brandInfo = data.info
                        if(brandInfo != null){
                            miniPath = brandInfo?.mini_path
                            // These views were made INVISIBLE in initView and are only revealed
                            // once brand info exists.
                            viewBinding.tvJoinBrand.visibility = View.VISIBLE
                            viewBinding.ivHotTag.visibility = View.VISIBLE
                            Glide.with(this@SdpBrandHomeActivity).load(brandInfo?.bgpic)
                                .transition(GenericTransitionOptions.with(R.anim.image_fade_in))
                                .into(viewBinding.shareImage)
                            Glide.with(this@SdpBrandHomeActivity).load(brandInfo?.pic)
                                .transition(GenericTransitionOptions.with(R.anim.image_fade_in))
                                .into(viewBinding.coverImage)
                            // 品牌名称
                            viewBinding.tvBrandName.text = brandInfo?.name
                            // 粉丝数
                            viewBinding.tvBrandFans.text = String.format(getString(R.string.brand_fans), brandInfo?.users)
                            // 简介
                            viewBinding.tvBrandDesc.text = brandInfo?.short_intro
                            // 入会状态
                            updateJoinButton(brandInfo?.my_join_status)

                            tabTitles.add(getString(R.string.brand_dynamic))
                            tabTitles.add(getString(R.string.brand_haojia))
                            tabTitles.add(getString(R.string.brand_zixun))
                            tabTitles.add(getString(R.string.brand_story))
                            // 初始化ViewPager2适配器
                            viewBinding.viewpager2.adapter = FragmentPagerAdapter(this@SdpBrandHomeActivity, brandId,brandInfo?.name)
                            // The adapter must be set before this mediator is attached, because
                            // TabLayoutMediator.attach throws when the ViewPager2 has no adapter.
                            val tabLayoutMediator = TabLayoutMediator(
                                    viewBinding.tabLayout,
                                    viewBinding.viewpager2,
                                    BrandTabTextBinder(this@SdpBrandHomeActivity)
                                )
                            tabLayoutMediator.attach()
                        }
                    }
                }
                override fun onFailure(throwable: Throwable?) {
                }
            })
    }

    override fun initView() {
        intent.apply {
            brandId = getStringExtra("brand_id")
        }
        // INVISIBLE rather than GONE keeps the layout space, so the header does not shift when the
        // brand info later shows these views.
        viewBinding.ivHotTag.visibility = View.INVISIBLE
        viewBinding.shareStory.visibility = View.INVISIBLE
        viewBinding.tvJoinBrand.visibility = View.INVISIBLE

        viewBinding.viewpager2.registerOnPageChangeCallback(ShareStoryPageListener(this))
        viewBinding.appBar.addOnOffsetChangedListener(ToolbarStateListener(this)) // 添加状态监听
        // 入会按钮点击
        viewBinding.tvJoinBrand.setOnClickListener(BrandHomeClickListener(0,this))
        viewBinding.shareStory.setOnClickListener(BrandHomeClickListener(1,this))
        // 分享按钮点击的-更多点击
        var list = listOf("分享","取消入会")
        viewBinding.badgeImage.setOnClickListener(MoreClickListener(this,list))
        // tablayout 点击
        viewBinding.tabLayout.addOnTabSelectedListener(BrandHomeTabListener(this))

        // 页面浏览埋点，附带上一级页面
        val properties = AppHelpers.newJsonPair("\$url", "耍大牌品牌主页/$brandId/")
        val upperActivity = ActivityManager.getInstance().upperActivity
        AppHelpers.trackEvent(upperActivity, "ActivityManager.getInstance().upperActivity", properties,
            "upperLevel_url", upperActivity, "ListAppViewScreen", properties)
    }



    /**
     * Does nothing until brand info has loaded. The status "0" means not joined and sends status
     * 1. Any other value, including null, sends status 2. For example, "0" sends 1 and on success
     * stores "1"; "1" sends 2 and on success stores "0".
     */
    fun toggleJoin() {
        if (brandInfo == null) {
            return
        }
        var params = RequestParams()
        params.params["organization_id"]  = brandId
        var nextStatus = 0
        if(brandInfo?.my_join_status != "0"){
            nextStatus = 2
            // The click is tracked before the request is sent, so it is recorded even if the
            // request later fails.
            ClickTracker.trackBrandCard("取消入会", brandInfo)
        }else{
            nextStatus = 1
            ClickTracker.trackBrandCard("入会", brandInfo)
        }
        params.params["status"]  = nextStatus

        var response = ApiClient.getInstance().createService(BrandApi::class.java)
            .joinBrand(params.buildSignedParams())
        response.compose(IoToMainTransformer()).compose(bindLifecycle())
            .subscribe(object : ResponseObserver<Any>() {
                override fun onSuccess(response: BaseResponse<Any>?) {
                    if(response != null && response.isSuccess()){
                        // This tests nextStatus itself, so the new local value matches the request
                        // that was sent even if another request changed the status meanwhile.
                        if(nextStatus == 2){
                            brandInfo?.my_join_status= "0"
                            updateJoinButton("0")
                            ToastUtils.getInstance(applicationContext)
                                .show("取消入会成功")
                        }else{
                            brandInfo?.my_join_status="1"
                            updateJoinButton("1")
                            ToastUtils.getInstance(applicationContext)
                                .show("入会成功")
                        }
                        // Posted after every successful join or leave, whichever way the status
                        // went.
                        EventBus.getDefault().post(BaseRecord())
                    }else {
                        // A response that is null or not successful shows the server's message, if
                        // there is one, as a toast.
                        AppHelpers.appendAndShow(AppHelpers.builderOf(""),response?.msg,ToastUtils.getInstance(applicationContext))
                    }
                }

                override fun onFailure(throwable: Throwable?) {
                    // Transport errors show a fixed network-error string instead of a server
                    // message.
                    ToastUtils.getInstance(applicationContext).showResource(R.string.net_error)
                }
            })

    }


    /**
     * Content draws under a transparent status bar with dark icons, because fitsSystemWindows is
     * off.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            fitsSystemWindows(false)
            transparentStatusBar()
            statusBarDarkFont(true)
        }.init()
    }

    /**
     * Only the exact string "0" shows the not-joined style. Any other value, null included, shows
     * the joined style and posts a SealedRecord, and this also happens during the first load.
     */
    fun updateJoinButton(myJoinStatus: String?) {
        if (myJoinStatus != "0") {
            viewBinding.tvJoinBrand.setBackgroundResource(R.drawable.shape_joined_brand)
            viewBinding.tvJoinBrand.text = getString(R.string.joined_brand)
            EventBus.getDefault().post(SealedRecord())
        } else {
            viewBinding.tvJoinBrand.setBackgroundResource(R.drawable.shape_unjoin_brand)
            viewBinding.tvJoinBrand.text = getString(R.string.join_brand)
        }
    }

    /**
     * Holds one creator lambda per page instead of fragment instances, so FragmentStateAdapter can
     * rebuild a page whenever it needs one.
     */
    class FragmentPagerAdapter(
        activity: FragmentActivity,
        brandId: String?,
        brandName: String?
    ) : FragmentStateAdapter(activity) {

        /**
         * The page at position 0 gets its id and name under the keys "id" and "name", while
         * positions 1 to 3 get only the id, under "brand_id".
         */
        val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
            0 to { SdpBrandDynamicFragment().apply { arguments = Bundle().apply { putString("id", brandId); putString("name", brandName) } } },
            1 to { BrandDynamicListFragment().apply { arguments = Bundle().apply { putString("brand_id", brandId) } } },
            2 to { GoodsListFragment().apply { arguments = Bundle().apply { putString("brand_id", brandId) } } },
            3 to { BrandStoryFragment().apply { arguments = Bundle().apply { putString("brand_id", brandId) } } },
        )

        override fun createFragment(position: Int): Fragment {
            // Each call runs the lambda again and returns a new fragment; any position outside 0
            // to 3 throws IndexOutOfBoundsException.
            return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
        }

        /**
         * The count comes from the map size, so it is always four and has to match the four titles
         * added in initData.
         */
        override fun getItemCount(): Int = tabFragmentsCreators.size
    }
}

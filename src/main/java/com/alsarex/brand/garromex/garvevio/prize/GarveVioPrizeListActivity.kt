/*
 * Shows the user's prize page: a header with the stored avatar and name, and a two-tab pager whose
 * tabs are linked to the ViewPager2 by TabLayoutMediator. initView builds the toolbar, the
 * listeners and the pager. initData fills the header and records a page-view event with the
 * previous screen. The toolbar text opens the address list, and the level-welfare image records a
 * click event before opening the level home screen.
 */
package com.alsarex.brand.garromex.garvevio.prize

import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import ui.ActivityManager
import app.user.UserStore
import app.main.shop.core.binding.ActivityFreeTakePrizeListBinding
import app.ixlenix.ui.PrizePagerAdapter
import app.ixlenix.ui.PrizeTabConfigurator
import app.ixlenix.ui.PrizeTabTrackListener
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.library.common.base.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.alsarex.brand.garromex.garvevio.grade.LevelHomeActivity
import com.alsarex.brand.garromex.mine.address.AddressListActivity
import com.alsarex.cn.brand_union.R
import org.json.JSONObject

class GarveVioPrizeListActivity : BaseActivity<ViewBinding>(), View.OnClickListener {
    /**
     * Filled in initView with have_join and then my_prize. Each further call to initView would
     * append two more entries.
     */
    @JvmField val tabTitles = ArrayList<String>()

    override fun createBinding(): ViewBinding {
        return ActivityFreeTakePrizeListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val binding = viewBinding as ActivityFreeTakePrizeListBinding
        binding.ivUserAvatar.let {
            Glide.with(this)
                .load(UserStore.instance().userPhoto)
                .into(it)

        }
        binding.tvUserName.text = UserStore.instance().userName

        val obj = JSONObject()
        // The backslash stops Kotlin from treating $url as a string template, so the key sent is
        // literally $url.
        obj.put("\$url", "个人中心/首页/")
        obj.put("upperLevel_url", ActivityManager.getInstance().upperActivity)
        SensorsDataAPI.sharedInstance().track("ListAppViewScreen", obj)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolBarRightText -> {
                startActivity(Intent(this, AddressListActivity::class.java))
            }

            R.id.iv_level_welfare -> {
                val obj = JSONObject()
                obj.put("business", "个人中心")
                obj.put("\$url", "个人中心/首页/")
                obj.put("model_name", "商品卡片")
                obj.put("button_name", "等级福利")
                obj.put("upperLevel_url", ActivityManager.getInstance().upperActivity)
                // The click is tracked before the new screen starts, with the same $url and
                // upperLevel_url fields as the page-view event in initData.
                SensorsDataAPI.sharedInstance().track("ListModelClick", obj)
                startActivity(Intent(this, LevelHomeActivity::class.java))

            }
        }
    }

    override fun initView() {
        val binding = viewBinding as ActivityFreeTakePrizeListBinding
        toolBarTitle.text = "我的奖品"
        toolBarRightText.text = "收货地址"
        toolBarRightText.visibility = View.VISIBLE
        toolBarRightText.setOnClickListener(this)
        binding.ivLevelWelfare.setOnClickListener(this)
        tabTitles.add(getString(R.string.have_join))
        tabTitles.add(getString(R.string.my_prize))
        binding.viewpager2.let {
            it.adapter = PrizePagerAdapter(this)
            TabLayoutMediator(
                binding.tabLayout,
                it,
                PrizeTabConfigurator(this)
            ).attach()
            binding.tabLayout.addOnTabSelectedListener(PrizeTabTrackListener())
        }
    }

}

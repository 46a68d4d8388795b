/*
 * Shows the level help screen. A ViewPager2 is fed by FragmentPagerAdapter, a TabLayout takes its
 * labels from the titles list by position, and the back button finishes the activity.
 */
package com.alsarex.brand.garromex.garvevio.grade

import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.library.common.base.BaseActivity
import app.ui.binding.ActivityLevelHelpBinding

class LevelHelpActivity : BaseActivity<ViewBinding>() {
    override fun createBinding(): ViewBinding {
        return ActivityLevelHelpBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Order must follow the adapter's positions: index 0 labels the first fragment and index 1
        // the second. A shorter list would throw when that tab is configured.
        val titles = arrayListOf<String>("等级说明", "经验值记录")
        var adapter = FragmentPagerAdapter(this)
        with(binding as ActivityLevelHelpBinding) {
            viewpager2.adapter = adapter

            // attach() comes after the adapter is set because the mediator builds its tabs from
            // the pager's adapter.
            TabLayoutMediator(tabLayout, viewpager2, TabTextConfigurator(titles)).attach()

            ivBack.setOnClickListener { finish() }
        }

    }

    override fun initData() {

    }


    private class TabTextConfigurator(private val titles: ArrayList<String>) : TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            // 设置tab上显示的文字
            tab.text = titles[position]
        }
    }
}

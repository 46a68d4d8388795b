/*
 * Shows a two-tab list of brand posts, hot and new, each tab backed by its own RecommendFragment
 * placed in one shared container. initView reads id and name from the arguments, builds both child
 * pages, adds the tabs and a BrandTabListener, clears pages the system restored into the
 * container, then shows tab 0. showTab swaps pages by removing the page at selectedPosition and
 * adding the requested one, so selectedPosition is the state the two methods share. fragments must
 * be built before showTab is called, or no transaction is committed.
 */
package com.alsarex.brand.garromex.find.shuadapai

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alsarex.cn.brand_union.R
import app.brand.BrandTabListener
import app.club.ui.RecommendFragment
import app.ui.binding.TabsBinding
import ui.MultipleViewFragment

/**
 * 刷达派品牌动态
 */
class SdpBrandDynamicFragment : MultipleViewFragment<ViewBinding>() {
    var selectedPosition = 0  // 用于记录当前选中的Tab位置
    /**
     * Keys 0 and 1 match the order in which the tabs are added; null until initView runs.
     */
    private var fragments: Map<Int, Fragment>? = null
    var pageType = 1
    var brandId: String? = ""
    var brandName: String? = ""

    override fun createBinding(): ViewBinding {
        return TabsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        brandId = arguments?.getString("id")
        brandName = arguments?.getString("name")

        // With no id, the fixed id "10" is sent under "wordtopicid" with pageType 3; otherwise the
        // given id is sent under "organizationid" with pageType 1.
        if (brandId.isNullOrEmpty()) {
            brandId = "10"
            val organizationid_hot = brandId
            val hotListFragment = RecommendFragment().apply {
                arguments = Bundle().apply {
                    putInt("pageType", 3)
                    putString("wordtopicid", organizationid_hot)
                    // In both branches the page keyed 0 gets isnew 2 and the page keyed 1 gets
                    // isnew 1.
                    putInt("isnew",  2)
                }
            }

            val organizationid_new = brandId
            val newListFragment = RecommendFragment().apply {
                arguments = Bundle().apply {
                    putInt("pageType", 3)
                    putString("wordtopicid", organizationid_new)
                    putInt("isnew",  1)
                }
            }

             fragments = mapOf(
                0 to hotListFragment,
                1 to newListFragment,
            )
        }else{
            val organizationid_hot = brandId
            val hotListFragment = RecommendFragment().apply {
                arguments = Bundle().apply {
                    putInt("pageType", 1)
                    putString("organizationid", organizationid_hot)
                    putInt("isnew",  2)
                }
            }

            val organizationid_new = brandId
            val newListFragment = RecommendFragment().apply {
                arguments = Bundle().apply {
                    putInt("pageType", 1)
                    putString("organizationid", organizationid_new)
                    putInt("isnew",  1)
                }
            }

            fragments = mapOf(
                0 to hotListFragment,
                1 to newListFragment,
            )
        }

        (binding as TabsBinding).tabLayout.apply {
            addTab(newTab().setText(getString(R.string.dynamic_hot)))
            addTab(newTab().setText(getString(R.string.dynamic_new)))
            addOnTabSelectedListener(BrandTabListener(this@SdpBrandDynamicFragment))
        }

        // Pages restored by the system into the container are dropped before the new ones are shown.
        val restored = childFragmentManager.fragments.filter { it.id == R.id.fragment_container }
        // showTab only tracks the instances in fragments, so restored copies would otherwise stay
        // in the container beside the new pages.
        if (restored.isNotEmpty()) {
            childFragmentManager.beginTransaction().apply { restored.forEach { remove(it) } }.commit()
        }

        showTab(0) // 默认显示“热门”
    }

    /**
     * An index with no page leaves the transaction uncommitted, so nothing changes on screen, yet
     * selectedPosition still moves to that index.
     */
    fun showTab(type: Int) {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        val newFragment = fragments?.get(type)
        // Read before selectedPosition is overwritten; for example, showTab(1) from tab 0 removes
        // the hot page and adds the new one, while the first call finds page 0 not yet added and
        // only adds it.
        val currentFragment = fragments?.get(selectedPosition)

        // 更新选中位置
        selectedPosition = type

        // 移除当前Fragment
        if (currentFragment != null && currentFragment.isAdded) {
            // The page is removed rather than hidden, so it is added again the next time its tab
            // is chosen.
            fragmentTransaction.remove(currentFragment)
        }

        // 显示新的Fragment，如果它还没有被添加过，就先添加
        if (newFragment != null && !newFragment.isAdded) {
            fragmentTransaction.add(R.id.fragment_container, newFragment)
        }

        newFragment?.apply {
            fragmentTransaction.show(this)
            fragmentTransaction.commit()
        }
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

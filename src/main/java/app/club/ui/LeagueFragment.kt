/*
 * Builds the tab screen around a ViewPager2. initView fills a map from index 0 to 2 with three
 * fragments and gives it to a DynamicPagerAdapter. It then attaches a TabLayoutMediator so one tab
 * exists per page, and names the tabs. Each tab view gets a TopicTabClickListener that holds the
 * tab's index and this fragment. initView then jumps to currentPage and wires the header image to
 * open MessageActivity.
 */
package app.club.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import app.ui.binding.TabPagerBinding
import com.alsarex.brand.garromex.league.MessageActivity
import com.google.android.material.tabs.TabLayoutMediator
import ui.MultipleViewFragment
import unnamed.TopicTabClickListener

/**
 * The 社团 tab: a pager of the square, the recommended feed and the followed feed under a tab
 * strip, with the message entry in the header. The followed feed asks a guest to log in
 * (TopicTabClickListener); currentPage is the last page actually shown.
 */
class LeagueFragment : MultipleViewFragment<TabPagerBinding>() {

    /**
     * null until initView runs; afterwards it holds the same map the pager adapter was built from.
     */
    var pages: Map<Int, Fragment>? = null
    /**
     * Starts at 1, so the first display opens the middle page, 推荐, unless currentPage is changed
     * before initView.
     */
    var currentPage = 1

    override fun createBinding(): TabPagerBinding = TabPagerBinding.inflate(layoutInflater)

    override fun initView() {
        val pages = mapOf(0 to SquareFragment(), 1 to RecommendFragment(), 2 to RecommendFragment2())
        this.pages = pages
        binding.viewPager.adapter = DynamicPagerAdapter(this, pages)
        // Titles are not set by the configurator; attach creates the tabs, and the loop below
        // names them.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, EmptyTabConfigurator.INSTANCE).attach()
        // Titles go by index in page order. A tab that does not exist is skipped, so titles never
        // go onto the wrong tab.
        listOf("广场", "推荐", "关注").forEachIndexed { index, title ->
            val tab = binding.tabLayout.getTabAt(index) ?: return@forEachIndexed
            tab.text = title
            tab.view.setOnClickListener(TopicTabClickListener(index, this))
        }
        // false jumps straight to the page without a scroll animation.
        binding.viewPager.setCurrentItem(currentPage, false)
        binding.firstImage.setOnClickListener {
            startActivity(Intent(requireContext(), MessageActivity::class.java))
        }
    }

    /**
     * Left empty, so all of this screen's setup happens in initView.
     */
    override fun initData() {
    }
}

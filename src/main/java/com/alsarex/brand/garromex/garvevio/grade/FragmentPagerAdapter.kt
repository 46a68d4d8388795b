/*
 * Supplies the pages of the level help pager: a new LevelDescFragment for position 0 and a new
 * LevelRecordFragment for position 1, built each time the pager asks. The page count is the size
 * of the map, so adding an entry adds a page.
 */
package com.alsarex.brand.garromex.garvevio.grade

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.level.ui.LevelDescFragment
import app.level.ui.LevelRecordFragment

class FragmentPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    // Tab position -> factory of the fragment shown on that tab
    val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
        0 to { LevelDescFragment() },
        1 to { LevelRecordFragment() }
    )

    override fun getItemCount() = tabFragmentsCreators.size

    override fun createFragment(position: Int): Fragment {
        // A position with no entry in the map throws instead of returning a fragment.
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }
}

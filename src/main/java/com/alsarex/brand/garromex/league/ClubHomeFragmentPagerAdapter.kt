/*
 * Builds the two club home tabs for ViewPager2. Position 0 is a RecommendFragment given pageType 2
 * and the club id, and position 1 is a ClubMemberFragment given the club id. Each entry is a
 * lambda, so every createFragment call builds a new fragment instead of reusing one.
 */
package com.alsarex.brand.garromex.league

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.club.ui.ClubMemberFragment
import app.club.ui.RecommendFragment

class ClubHomeFragmentPagerAdapter(
    manager: FragmentActivity, societiesId: String
) : FragmentStateAdapter(manager) {
    private val tabFragmentsCreators: Map<Int, () -> Fragment>

    init {
        tabFragmentsCreators = mapOf(
            0 to {
                val fragment: Fragment = RecommendFragment()
                val bundle = Bundle()
                bundle.putInt("pageType", 2)
                bundle.putString("societiesid", societiesId)
                fragment.arguments = bundle
                fragment
            },
            1 to {
                val fragment: Fragment = ClubMemberFragment()
                val bundle = Bundle()
                bundle.putString("societiesid", societiesId)
                fragment.arguments = bundle
                fragment
            },
        )
    }

    override fun getItemCount(): Int {
        // The tab count comes from the map, so it must stay equal to the number of titles the
        // activity gives the TabLayoutMediator.
        return tabFragmentsCreators.size
    }

    override fun createFragment(position: Int): Fragment {
        // Return a NEW fragment instance in createFragment(int)
        val creator = tabFragmentsCreators[position]
        // Any position without a creator, meaning anything outside 0 and 1, throws.
        return creator?.invoke() ?: throw IndexOutOfBoundsException()
    }

}

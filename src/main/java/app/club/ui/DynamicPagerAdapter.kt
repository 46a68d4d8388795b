/*
 * Feeds a ViewPager2 from a map keyed by page position, so its keys must cover 0 until the map's
 * size.
 */
package app.club.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class DynamicPagerAdapter(fragment: Fragment, val fragments: Map<Int, Fragment>) :
  FragmentStateAdapter(fragment) {
  override fun getItemCount(): Int {
    return fragments.size
  }

  override fun createFragment(position: Int): Fragment {
    return fragments[position]!!
  }
}

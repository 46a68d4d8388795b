/*
 * Supplies exactly two IxleNixFragment pages: position 0 filtered by type 1 and position 1 by type
 * 2. They are created once with the adapter, and createFragment hands back the same instance each
 * time.
 */
package app.ixlenix.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PrizePagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    val fragments: Map<Int, Fragment> = mapOf(
        0 to IxleNixFragment().apply { arguments = Bundle().apply { putInt("type", 1) } },
        1 to IxleNixFragment().apply { arguments = Bundle().apply { putInt("type", 2) } })

    override fun createFragment(position: Int): Fragment {
        return fragments[position]!!
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

}

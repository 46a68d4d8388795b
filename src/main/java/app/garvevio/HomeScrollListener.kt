/*
 * Switches the home title bar between two looks based on an estimated scroll offset of the home
 * list: transparent with white text and icon near the top, white with black text and icon further
 * down.
 */
package app.garvevio

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsarex.cn.brand_union.R

class HomeScrollListener(private val homeFragment: GarveVioFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition =
            layoutManager.findFirstVisibleItemPosition()
        // Leaves the bar unchanged when no view exists for the position, such as -1 on an empty
        // list.
        val firstVisibleItemView: View = layoutManager.findViewByPosition(firstVisibleItemPosition) ?: return
        // The offset estimate is the first visible position times that row's height, minus its
        // top. Example: position 1 with height 300 and top -50 gives 300 + 50 = 350, which is past
        // 200, so the white bar is used.
        var scrollY = firstVisibleItemPosition * firstVisibleItemView.height
        scrollY -= firstVisibleItemView.top
        if (scrollY <= 200) {
            homeFragment.viewBinding.titleBar.setBackgroundColor(
                homeFragment.getResources().getColor(R.color.translate)
            )

            homeFragment.viewBinding.titleText.setTextColor(homeFragment.getResources().getColor(R.color.white))
            homeFragment.viewBinding.iconView.setImageResource(R.drawable.icon_free_top_white)
        } else {
            homeFragment.viewBinding.iconView.setImageResource(R.drawable.icon_free_top_black)
            homeFragment.viewBinding.titleText.setTextColor(homeFragment.getResources().getColor(R.color.black))
            homeFragment.viewBinding.titleBar.setBackgroundColor(
                homeFragment.getResources().getColor(R.color.white)
            )
        }
    }
}

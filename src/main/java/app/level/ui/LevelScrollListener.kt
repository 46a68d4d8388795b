/*
 * Switches the level home top bar between two looks as the page scrolls. Once a downward scroll
 * reaches 200 pixels or more, the bar is raised with a white background. Back at the very top it
 * goes flat with the translate colour.
 */
package app.level.ui

import androidx.core.widget.NestedScrollView
import app.ui.binding.ActivityGradeWelfareBinding
import com.alsarex.brand.garromex.garvevio.grade.LevelHomeActivity
import com.alsarex.cn.brand_union.R

class LevelScrollListener(private val activity: LevelHomeActivity): NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Only downward moves at 200 or beyond change the bar. Between 1 and 199, or while
        // scrolling up, it keeps its look, so a white bar stays white until scrollY is exactly 0.
        if(scrollY > oldScrollY) {
            if(scrollY >= 200) {
                ((activity.binding as ActivityGradeWelfareBinding).run {
                    topBar.elevation = 1f
                    topBar.setBackgroundColor(activity.resources.getColor(R.color.white))
                })
            }
        }
        if(scrollY == 0) {
            ((activity.binding as ActivityGradeWelfareBinding).run {
                topBar.elevation = 0f
                topBar.setBackgroundColor(activity.resources.getColor(R.color.translate))
            })
        }
    }
}

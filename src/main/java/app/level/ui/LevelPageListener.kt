/*
 * Keeps the level home screen in step with the level banner. When a page is selected, the matching
 * levelList entry sets the goods adapter's level, the status bar colour and the title. The scroll
 * callbacks do nothing.
 */
package app.level.ui

import android.graphics.Color
import com.alsarex.brand.garromex.garvevio.grade.LevelHomeActivity
import com.youth.banner.listener.OnPageChangeListener
import app.ui.binding.ActivityGradeWelfareBinding

class LevelPageListener(private val activity: LevelHomeActivity): OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(pos: Int) {
        // levelList must be non-null and have an entry at pos, because pos indexes it directly.
        activity.levelList!!
            .apply {
                val data = get(pos)
                activity.goodsAdapter?.run {
                    level = data.id.orEmpty()
                    notifyDataSetChanged()
                }
                (activity.binding as ActivityGradeWelfareBinding).statuBar
                    .setBackgroundColor(Color.parseColor(data.color))
                // The title is set for every page except the last. With 5 levels, pages 0 to 3
                // write "Lv", the id and a fixed suffix, while page 4 keeps whatever title was
                // shown before it.
                if(pos != activity.levelList!!.size - 1) {
                    (activity.binding as ActivityGradeWelfareBinding).levelTitle.text = StringBuilder("Lv")
                        .append(data.id).append("专属奖品").toString()
                }
            }
    }

    override fun onPageScrollStateChanged(pos: Int) {
    }
}

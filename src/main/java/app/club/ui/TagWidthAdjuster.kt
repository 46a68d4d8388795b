/*
 * Sets the footer row to vertical when its two buttons together are wider than the row minus a 30
 * dp margin, and to horizontal otherwise.
 */
package app.club.ui

import android.widget.LinearLayout
import app.ui.binding.DetailPageBinding2
import com.alsarex.brand.garromex.league.DynamicDetailActivity

class TagWidthAdjuster(private val activity: DynamicDetailActivity) : Runnable {

    override fun run() {
        val binding = activity.binding as DetailPageBinding2
        val totalWidth = binding.sendButton.width + binding.actionButton.width
        // stack the tags when they do not fit into one row
        val shouldVertical = totalWidth > binding.footerRow.width - app.utils.ActivityUtils.dp2px(activity.applicationContext, 30.0f)
        // For example, a 1080 px footerRow minus 30 dp (90 px at density 3) gives 990. Buttons of
        // 500 + 520 = 1020 px exceed that, so the row turns vertical.
        binding.footerRow.orientation = if (shouldVertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
    }
}

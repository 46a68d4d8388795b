/*
 * Builds the tab strip of the profile content pager. It creates one title per entry of the
 * activity's tabTitles and draws a short rounded line under the selected tab. Tapping a title
 * moves the pager to that index and reports the click to the analytics helper. The count and the
 * titles are read from the activity whenever the navigator asks, so they follow the current
 * tabTitles.
 */
package app.mine

import android.content.Context
import android.graphics.Color
import android.view.View
import app.core.module.main.databinding.ActivityMineActionBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.alsarex.brand.garromex.mine.MineActionActivity
import com.alsarex.brand.garromex.mine.view.ScaleTransitionPagerTitleView
import com.yalantis.ucrop.util.ScreenUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 我的内容Tab指示器
 */
class MineTabAdapter
/**
* 构造函数
*/
    (
    /**
     * 宿主
     */
    val activity: MineActionActivity,
) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return activity.tabTitles.size
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(activity)
        // MODE_EXACTLY makes the line use the fixed lineWidth set below instead of the title's
        // width.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.yOffset = 0.0f
        indicator.setColors(Color.parseColor("#333333"))
        // Sizes are given in dp and converted to pixels: the line is 15dp wide and 3dp tall, with
        // a 1.5dp corner radius.
        indicator.lineWidth = ScreenUtils.dip2px(activity, 15f).toFloat()
        indicator.lineHeight = ScreenUtils.dip2px(activity, 3f).toFloat()
        indicator.roundRadius = ScreenUtils.dip2px(activity, 1.5f).toFloat()
        return indicator
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val simplePagerTitleView = ScaleTransitionPagerTitleView(activity)
        // The padding is uneven: 15dp on the left, 10dp on the right and none vertically.
        simplePagerTitleView.setPadding(ScreenUtils.dip2px(activity, 15f), 0, ScreenUtils.dip2px(activity, 10f), 0)
        simplePagerTitleView.text = activity.tabTitles[index]
        simplePagerTitleView.textSize = 17f
        simplePagerTitleView.normalColor = Color.parseColor("#999999")
        simplePagerTitleView.selectedColor = Color.parseColor("#333333")
        // The index is captured per title, so each listener targets its own page.
        simplePagerTitleView.setOnClickListener { view: View? ->
            (activity.binding as ActivityMineActionBinding).personViewpager.setCurrentItem(index)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        return simplePagerTitleView
    }
}

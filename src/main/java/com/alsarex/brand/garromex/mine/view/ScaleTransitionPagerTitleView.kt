/*
 * A pager tab title that keeps its parent's colour blend during a swipe and also scales the text
 * between minScale and full size as the swipe progresses.
 */
package com.alsarex.brand.garromex.mine.view

import android.content.Context
import util.ShareUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ScaleTransitionPagerTitleView(context: Context) :
    ColorTransitionPagerTitleView(context) {
    /**
     * With 0.87, a tab half entered (enterPercent 0.5) is drawn at 0.87 + 0.13 × 0.5 = 0.935.
     */
    var minScale = 0.87f
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        setTextColor(ShareUtils.evaluateColor(enterPercent, mNormalColor, mSelectedColor))
        scaleX = minScale + (1.0f - minScale) * enterPercent
        scaleY = minScale + (1.0f - minScale) * enterPercent
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        setTextColor(ShareUtils.evaluateColor(leavePercent, mSelectedColor, mNormalColor))
        // Mirrors onEnter: leavePercent 0 keeps full size, 1 reaches minScale, and 0.5 gives 1 +
        // (−0.13 × 0.5) = 0.935.
        scaleX = 1.0f + (minScale - 1.0f) * leavePercent
        scaleY = 1.0f + (minScale - 1.0f) * leavePercent
    }

    override fun onSelected(index: Int, totalCount: Int) {
        paint.isFakeBoldText = true
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        paint.isFakeBoldText = true
    }
}

/*
 * Draws a horizontal row of dot images, one per page, and marks one as selected by swapping
 * between two drawables. The size given to the first constructor fixes the dot count.
 * addIndicators builds the dots and stores them in indicators. setPosition later redraws all of
 * them so that only the dot at the given index shows the selected drawable.
 */
package com.alsarex.brand.garromex.league.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import app.utils.ActivityUtils
import com.alsarex.cn.brand_union.R

/**
 * 俱乐部banner指示器
 */
class ClubRoundLineIndicator : LinearLayout {
    /**
     * Created for every constructor, so views inflated from XML also hold their dots here.
     */
    var indicators: ArrayList<ImageView>? = ArrayList()
    var size: Int = 0

    constructor(ctx: Context?, size: Int) : super(ctx) {
        this.size = size
        indicators = ArrayList()
        addIndicators(ctx)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        addIndicators(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addIndicators(context)
    }

    /**
     * Appends size dots, each sized to wrap its content with a 5dp left margin, and only the first
     * starts out selected. Calling this again adds another set of dots rather than replacing the
     * old ones.
     */
    fun addIndicators(context: Context?) {
        for (i in 0 until size) {
            val imgIndicator = ImageView(context)
            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            layoutParams.leftMargin = ActivityUtils.dp2px(context, 5f)
            imgIndicator.layoutParams = layoutParams
            imgIndicator.setImageDrawable(
                AppCompatResources.getDrawable(context!!, if (i == 0) R.drawable.shape_indicator_club else
                    R.drawable.shape_indicator_club_un)
            )
            indicators?.add(imgIndicator)
            addView(imgIndicator)
        }
    }

    /**
     * A null position, or one at or above size, is ignored. Otherwise every dot is redrawn: with
     * size 3 and position 1, only the middle dot gets the selected drawable.
     */
    fun setPosition(position: Int?) {
        if (position != null && position < size) {
            indicators!!.forEachIndexed { index, imageView ->
                imageView.setImageDrawable(
                        AppCompatResources.getDrawable(context,
                                if (index == position) R.drawable.shape_indicator_club else R.drawable.shape_indicator_club_un)
                )
            }
        }
    }
}

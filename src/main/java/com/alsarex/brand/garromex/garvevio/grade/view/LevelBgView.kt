/*
 * Inflates view_level_bg into this ConstraintLayout from each of its three constructors and
 * exposes the bound children: the background image, the needed-experience text, and a line image
 * whose width follows a percentage. No separate setup call is needed, because the binding is ready
 * once construction ends.
 */
package com.alsarex.brand.garromex.garvevio.grade.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.main.shop.core.binding.ViewLevelBgBinding
import com.alsarex.cn.brand_union.R
import com.yalantis.ucrop.util.ScreenUtils

class LevelBgView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initViews(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defaultStyle: Int) : super(
        context, attributeSet, defaultStyle
    ) {
        initViews(context)
    }

    lateinit var mBinding: ViewLevelBgBinding

    /**
     * The children are attached to this view (attachToRoot is true) before binding, so bind(this)
     * can find them.
     */
    fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_level_bg, this, true)
        mBinding = ViewLevelBgBinding.bind(this)
    }

    fun getBgView(): ImageView {
        return mBinding.vLevelBg
    }

    fun setNeedExp(needExp: String?) {
        mBinding.tvNeedExp.text = needExp
    }

    fun setPercent(percent: Int) {
        // Below or at 0 gives 1 px and at or above 100 gives 330 dp. Otherwise the width scales
        // 278 dp, so 50 gives 139 dp. The height is always set to 125 dp.
        val realWidth = if (percent <= 0) {
            1
        } else if (percent >= 100) {
            ScreenUtils.dip2px(context, 330F)
        } else {
            ScreenUtils.dip2px(context, percent * 278F / 100)
        }
        val layoutParams = mBinding.ivLevelLine.layoutParams
        layoutParams.width = realWidth
        layoutParams.height = ScreenUtils.dip2px(context, 125F)
    }

}

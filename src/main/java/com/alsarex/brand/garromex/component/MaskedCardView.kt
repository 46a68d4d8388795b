/*
 * A MaterialCardView that clips its own drawing to the outline of its shape appearance.
 * onSizeChanged rebuilds the outline path from the new width and height, and onDraw clips the
 * canvas to it before the card draws; the path stays empty until the first size change.
 */
package com.alsarex.brand.garromex.component

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapeAppearancePathProvider
import com.alsarex.cn.brand_union.R

class MaskedCardView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyle: Int = R.attr.materialCardViewStyle
) : MaterialCardView(context, attrs, defStyle) {
    @SuppressLint("RestrictedApi")
    private val pathProvider = ShapeAppearancePathProvider()
    private val clipPath = Path()
    /**
     * Only right and bottom are ever updated, so the outline always starts at the top-left corner.
     */
    private val bounds = RectF(0.0F, 0.0F, 0.0F, 0.0F)
    private val shapeAppearanceModel: ShapeAppearanceModel

    init {
        // 获取当前自定义属性上设置的形状外观（ShapeAppearance）
        shapeAppearanceModel = ShapeAppearanceModel.builder(context, attrs, defStyle, R.style.Widget_MaterialComponents_CardView, AbsoluteCornerSize(0f)).build()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.clipPath(clipPath) // 对画布进行裁剪
        super.onDraw(canvas)
    }

    @SuppressLint("RestrictedApi")
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        bounds.right = w.toFloat()
        bounds.bottom = h.toFloat()
        // Interpolation 1f builds the full shape, and the same clipPath object is reused on every
        // resize.
        pathProvider.calculatePath(shapeAppearanceModel, 1f,
                bounds, clipPath) // 计算出与形状外观以及边界bounds相匹配的路径
        super.onSizeChanged(w, h, oldw, oldh)
    }
}

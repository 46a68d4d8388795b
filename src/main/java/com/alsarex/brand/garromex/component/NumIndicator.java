/*
 * Draws a banner page counter as "current/total" white text on a translucent dark rounded box. The
 * constructors fix the text size and box size in dp. onDraw and onMeasure both read the page count
 * from the banner config. With one page or none, they leave the base class result unchanged and
 * add nothing of their own.
 */
package com.alsarex.brand.garromex.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

public class NumIndicator extends BaseIndicator {
    public int width;
    public int height;
    public int cornerRadius;

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(BannerUtils.dp2px(13));
        mPaint.setTextAlign(Paint.Align.CENTER);
        width = BannerUtils.dp2px(43);
        height = BannerUtils.dp2px(20);
        cornerRadius = BannerUtils.dp2px(20);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = config.getIndicatorSize();
        if (size <= 1) return;
        RectF rectF = new RectF(0, 0, width, height);
        mPaint.setColor(Color.parseColor("#66000000"));
        canvas.drawRoundRect(rectF,cornerRadius,cornerRadius, mPaint);
        // The position is zero-based, and Java adds left to right, so position 2 of 5 becomes 2 +
        // 1 = 3 before concatenation, giving "3/5".
        String curr = config.getCurrentPosition() + 1 + "/" + size;
        mPaint.setColor(Color.WHITE);
        // The text is centred horizontally because the paint aligns to CENTER. The y value is the
        // baseline, so a 20dp box puts it at 15dp using integer division.
        canvas.drawText(curr, width / 2, height * 3 / 4, mPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = config.getIndicatorSize();
        // Returning here keeps the size measured by the base class instead of the fixed box size.
        if (size <= 1) return;
        setMeasuredDimension(width, height);
    }
}

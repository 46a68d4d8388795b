/*
 * Text view that draws seven weekday labels itself, splitting the padded content width into equal
 * columns and centring each label both ways in its column. Labels are drawn after super.onDraw, so
 * they appear on top of any text set on the view.
 */
package com.alsarex.brand.garromex.find.mood.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class WeekBar extends AppCompatTextView {

    /**
     * The column count follows weekLabels.length, so replacing the array changes how the width is
     * split.
     */
    public String[] weekLabels = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    public final TextPaint textPaint = getPaint();

    public WeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centre alignment makes drawText's x the middle of the text, so passing a column's
        // centerX centres the label in it.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        final int paddingTop = getPaddingTop();
        final int paddingBottom = getPaddingBottom();
        final int contentWidth = getMeasuredWidth() - paddingRight - paddingLeft;
        final int contentHeight = getMeasuredHeight() - paddingTop - paddingBottom;

        for (int i = 0; i < weekLabels.length; i++) {
            // Multiplying before dividing spreads integer rounding over the columns and ends the
            // last one exactly at the content edge; width 700 puts column 2 from 200 to 300,
            // offset by paddingLeft.
            final Rect textBounds = new Rect(i * contentWidth / weekLabels.length + paddingLeft, paddingTop,
                    (i + 1) * contentWidth / weekLabels.length + paddingLeft, paddingTop + contentHeight);
            final Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // top is negative and bottom positive, so subtracting their half-sum from centerY
            // centres the glyph box vertically; top -40, bottom 10 and centre 50 give 50 + 20 - 5
            // = 65.
            int baseline = (int) (textBounds.centerY() - metrics.top / 2.0F - metrics.bottom / 2.0F);
            canvas.drawText(weekLabels[i], textBounds.centerX(), baseline, textPaint);
        }
    }
}

/*
 * Replacement span that draws its text inside a filled, rounded rectangle spanning the line from
 * top to bottom, with its own background colour, text colour and text size. getSize reserves the
 * text width plus a side padding chosen from textLength. draw paints a box 10dp wider than the
 * text and starts the text 5dp in.
 */
package app.report;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import app.MainApplication;
import app.utils.ActivityUtils;

public class RoundBgSpan extends ReplacementSpan {

    public final Context context = MainApplication.instance;
    public int bgColor;
    public int textColor;
    public final int textSize;
    public final int textLength;

    public RoundBgSpan(int bgColor, int textColor, int textSize, int textLength) {

        this.bgColor = bgColor;
        this.textColor = textColor;
        this.textSize = textSize;
        this.textLength = textLength;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        paint.setColor(bgColor);
        paint.setTextSize((float)textSize);
        int width = (int)paint.measureText(text, start, end);
        // Right edge of the box is the text width plus 10dp, leaving 5dp on each side of text that
        // starts at x + 5dp.
        float xr = ActivityUtils.dpToPx(this.context,10.0F) + width + x;
        RectF rectF = new RectF(x, (float)top, xr, (float)bottom);
        // The corner radius is 10 pixels, not dp.
        canvas.drawRoundRect(rectF, 10.0F, 10.0F, paint);
        paint.setColor(textColor);
        x += (float)ActivityUtils.dpToPx(this.context,5.0F);
        // Baseline set from the line's bottom and half the text size, not from the y passed in.
        y = bottom - (textSize >>1 );
        canvas.drawText(text, start, end, x , y+0.5f, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Longer labels get less padding: a textLength of 4 reserves 5dp, and a textLength of 3 or
        // less reserves 10dp.
        int padding = textLength > 3 ? ActivityUtils.dpToPx(this.context,5.0F) : ActivityUtils.dpToPx(this.context,10.0F);
        return (int)paint.measureText(text, start, end) + padding;
    }
}

/*
 * Image span that adds horizontal space on both sides of its drawable and centres the drawable on
 * the text's ascent-to-descent band rather than its baseline.
 */
package app.report;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class PaddedImageSpan extends ImageSpan {
    public final int leftPadding;
    public final int rightPadding;

    public PaddedImageSpan(Drawable d, int leftPadding, int rightPadding) {
        super(d);
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Midpoint of ascent and descent minus half the drawable height. For example, y=40,
        // ascent=-30, descent=8 and bounds bottom 20 give (48+10)/2 - 10 = 19.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - d.getBounds().bottom / 2;
        float transX = x + leftPadding;
        // save/restore keeps the translation from affecting later drawing on the same canvas.
        canvas.save();
        canvas.translate(transX, transY);
        d.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Reported width is the image width plus both paddings. Drawing only shifts by
        // leftPadding, so rightPadding stays blank after the image.
        int width = super.getSize(paint, text, start, end, fm) + leftPadding + rightPadding;
        return width;
    }

}

/*
 * Image view that clips its drawing to a rounded rectangle. onLayout rebuilds the clip path when
 * the layout changes, and onDraw applies it before the image is drawn. The radius in effect is
 * whatever cornerRadius held at the last changed layout.
 */
package com.alsarex.brand.garromex.league.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundCornerImageView extends AppCompatImageView {

    public int cornerRadius;
    public Path clipPath = new Path();

    public RoundCornerImageView(Context context) {
        super(context);
        init();
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        setLayerType(View.LAYER_TYPE_NONE, null);
        float density = getContext().getResources().getDisplayMetrics().density;
        // The default radius is 3dp converted to pixels and rounded; density 2.75 gives 8.25 + 0.5
        // = 8.75, which truncates to 8.
        cornerRadius = (int) (density * 3 + 0.5f);
    }

    /**
     * Takes pixels; the new radius reaches the clip path only at the next layout with changed
     * bounds, since nothing here rebuilds the path.
     */
    public void setRadius(int r){
        cornerRadius = r;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (clipPath != null) {
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The path is rebuilt only when size or position changed, so it is not recreated on every
        // layout pass.
        if (changed) {
            clipPath.reset();
            RectF rectF = new RectF(0, 0, getWidth(), getHeight());
            // The eight values are the x and y radii for each of the four corners, all equal here.
            clipPath.addRoundRect(rectF, new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius}, Path.Direction.CW);
        }
    }
}

/*
 * Pull-to-refresh header that draws a Material progress circle and, optionally, a Bezier wave that
 * fills the pulled area. The constructor builds the circle and the wave paint and reads srl- and
 * mh-prefixed attributes; the mh ones are read second, so they win. While pulling, onMoving turns
 * the offset into wave heights and into the arrow's trim, scale and rotation. onStartAnimator
 * spins the circle and onFinish stops and shrinks it. onStateChanged records the state and undoes
 * the shrink on a new pull; refreshState and isFinished keep onMoving from overwriting the
 * spinner.
 */
package com.library.common.view.smart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.library.common.R;
import com.scwang.smart.refresh.header.material.CircleImageView;
import com.scwang.smart.refresh.header.material.MaterialProgressDrawable;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class MaterialHeader extends SimpleComponent implements RefreshHeader {

    //<editor-fold desc="属性">

    //屬性
    public int circleSize;
    /**
     * baseHeight is the pulled depth, capped at the header height, and waveHeight is the overshoot
     * beyond it. dispatchDraw shapes the wave from both.
     */
    public int baseHeight;
    public int waveHeight;
    public boolean showBezierWave = false;
    public boolean scrollableWhenRefreshing = true;
    public ImageView imageView;
    public Path wavePath;
    public Paint wavePaint;
    //轉換狀態
    public boolean isFinished;
    public MaterialProgressDrawable progressDrawable;
    /**
     * Holds the last state passed to onStateChanged; onMoving reads it to leave the circle alone
     * while refreshing.
     */
    public RefreshState refreshState;
    //</editor-fold>

    //<editor-fold desc="MaterialHeader">
    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        mSpinnerStyle = SpinnerStyle.MatchLayout;
        setMinimumHeight(SmartUtil.dp2px(100f));

        progressDrawable = new MaterialProgressDrawable(this);
        // The spinner cycles through these five colors while it runs.
        progressDrawable.setColorSchemeColors(0xFF0099CC, 0xFFFF4444, 0xFF669900, 0xFFAA66CC, 0xFFFF8800);

        imageView = new CircleImageView(context, 0xFFfafafa);
        imageView.setImageDrawable(progressDrawable);
        // Starts invisible. onMoving raises the alpha as the pull grows.
        imageView.setAlpha(0f);

        addView(imageView);

        //圆的尺寸
        circleSize = (int) (getResources().getDisplayMetrics().density * 40);

        wavePath = new Path();
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setStyle(Paint.Style.FILL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaterialHeader);
        // The srl attributes are read first, with the field defaults. The mh attributes below are
        // then read with those results as defaults, so an mh value overrides its srl twin.
        showBezierWave = ta.getBoolean(R.styleable.MaterialHeader_srlShowBezierWave, showBezierWave);
        scrollableWhenRefreshing = ta.getBoolean(R.styleable.MaterialHeader_srlScrollableWhenRefreshing, scrollableWhenRefreshing);
        wavePaint.setColor(ta.getColor(R.styleable.MaterialHeader_srlPrimaryColor, 0xff11BBFF));

        if (ta.hasValue(R.styleable.MaterialHeader_srlShadowRadius)) {
            int radius = ta.getDimensionPixelOffset(R.styleable.MaterialHeader_srlShadowRadius, 0);
            int color = ta.getColor(R.styleable.MaterialHeader_mhShadowColor, 0xff000000);
            wavePaint.setShadowLayer(radius, 0, 0, color);
            // Shadows on shapes need software drawing, so the whole header switches to a software
            // layer whenever a shadow radius is given.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        showBezierWave = ta.getBoolean(R.styleable.MaterialHeader_mhShowBezierWave, showBezierWave);
        scrollableWhenRefreshing = ta.getBoolean(R.styleable.MaterialHeader_mhScrollableWhenRefreshing, scrollableWhenRefreshing);

        if (ta.hasValue(R.styleable.MaterialHeader_mhPrimaryColor)) {
            wavePaint.setColor(ta.getColor(R.styleable.MaterialHeader_mhPrimaryColor, 0xff11BBFF));
        }
        if (ta.hasValue(R.styleable.MaterialHeader_mhShadowRadius)) {
            int radius = ta.getDimensionPixelOffset(R.styleable.MaterialHeader_mhShadowRadius, 0);
            int color = ta.getColor(R.styleable.MaterialHeader_mhShadowColor, 0xff000000);
            wavePaint.setShadowLayer(radius, 0, 0, color);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        ta.recycle();
    }


    //</editor-fold>

    //<editor-fold desc="RefreshHeader">
    @Override
    public void onInitialized(RefreshKernel kernel, int headerHeight, int extendHeight) {
        if (!showBezierWave) {
            // Without the wave the content does not follow the header: the layout's manual flag
            // for this header is set once and its translation turned off.
            kernel.requestDefaultTranslationContentFor(this, false);
        }
        if (isInEditMode()) {
            // A layout preview has no drag, so both heights are set to half the header height.
            // This lets dispatchDraw show a wave and lets onLayout centre the circle on it.
            baseHeight = waveHeight = headerHeight / 2;
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        if (refreshState == RefreshState.Refreshing) {//正在刷新时候不要处理复位逻辑
            return;
        }
        if (showBezierWave) {
            // Example with headerHeight 200: offset 150 gives baseHeight 150 and waveHeight 0,
            // while offset 250 gives 200 and 50, so the curve only bulges past the header height.
            baseHeight = Math.min(offset, headerHeight);
            waveHeight = Math.max(0, offset - headerHeight);
            postInvalidate();
        }
        // After release, a running spinner or a finished circle keeps its look. The wave above was
        // already updated, so it still follows the return.
        if (!isDragging && (progressDrawable.isRunning() || isFinished)) {
            return;
        }
        if (refreshState != RefreshState.Refreshing) {
            // Example with headerHeight 200 and offset 150: radio is 0.75 and endChange is
            // (0.75-0.4)*5/3 ≈ 0.583. That gives a trim end ≈ 0.467, an arrow scale ≈ 0.583 and a
            // rotation ≈ -0.008. Below 40% of the header height endChange stays 0, so the arrow
            // has no arc yet.
            float radio = offset * 1f / (float) headerHeight;
            radio = Math.min(1, Math.abs(radio));
            float endChange = (float) Math.max(radio - 0.4, 0) * 5 / 3;
            float rotate = -0.25f + endChange * 0.4f;
            // pow is the overshoot past the header as a share, capped at two header heights and
            // divided by 4, so it runs from 0 to 0.5 and secondaryDragSpinner peaks at 0.5. At
            // offset 400 and header 200, pow is 0.25, the secondary term is 0.375, and the
            // rotation is (0.15+0.75)*0.5 = 0.45.
            float pow = (float) Math.max(0, Math.min(Math.abs(offset) - headerHeight, headerHeight * 2f) / (float) headerHeight / 4f);
            float secondaryDragSpinner = ((float) (pow - Math.pow(pow, 2)) * 2f);
            progressDrawable.showArrow(true);
            progressDrawable.setStartEndTrim(0, Math.min(0.8f, endChange * 0.8f));
            progressDrawable.setArrowScale(Math.min(1, endChange));
            progressDrawable.setProgressRotation((rotate + secondaryDragSpinner * 2f) * 0.5f);
        }
        // The circle moves down by half its size plus half the offset, but never past the offset:
        // with circleSize 80 and offset 150 it sits at 115. Alpha reaches 1 once the offset is a
        // quarter of circleSize, so offset 10 gives 0.5.
        imageView.setTranslationY(Math.min(offset, circleSize / 2f + offset / 2f));
        imageView.setAlpha(Math.min(1, 4 * offset / (float) circleSize));
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int headerHeight, int extendHeight) {
        // Starts the spin once the layout begins the refresh animation.
        progressDrawable.start();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        ImageView view = imageView;
        progressDrawable.stop();
        // Shrinks the circle away. isFinished keeps onMoving from redrawing the arrow until the next
        // pull.
        view.animate().scaleX(0f).scaleY(0f);
        isFinished = true;
        // Returning 0 means the layout adds no wait before closing the header.
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        ImageView view = imageView;
        refreshState = newState;
        switch (newState) {
            // Only a new pull undoes the scale-down from onFinish and clears isFinished.
            case PullDownToRefresh:
                isFinished = false;
                view.setVisibility(VISIBLE);
                view.setTranslationY(0f);
                view.setScaleX(1f);
                view.setScaleY(1f);
                break;
        }
    }

    //</editor-fold>

    //<editor-fold desc="View">

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (showBezierWave) {
            // The path runs from the top-left corner down to baseHeight, curves across with its
            // control point 1.9 wave heights lower, then rises to the top-right; the fill closes
            // it along the top edge. It is drawn before the children so the circle stays on top.
            wavePath.reset();
            wavePath.lineTo(0, baseHeight);
            wavePath.quadTo(getMeasuredWidth() / 2f, baseHeight + waveHeight * 1.9f, getMeasuredWidth(), baseHeight);
            wavePath.lineTo(getMeasuredWidth(), 0);
            canvas.drawPath(wavePath, wavePaint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // With no child there is nothing to place.
        if (getChildCount() == 0) {
            return;
        }

        final View mHeaderView = imageView;
        final int width = getMeasuredWidth();

        int childWidth = mHeaderView.getMeasuredWidth();
        int childHeight = mHeaderView.getMeasuredHeight();
        // The preview branch centres the circle on baseHeight and shows a full arrow at full
        // alpha, because no drag will set them.
        if (isInEditMode() && baseHeight > 0) {
            l = width / 2 - childWidth / 2;
            t = baseHeight - (childHeight / 2);
            mHeaderView.layout(l, t, width / 2 + childWidth / 2, t + childHeight);

            progressDrawable.showArrow(true);
            progressDrawable.setStartEndTrim(0, 0.8f);
            progressDrawable.setArrowScale(1f);
            mHeaderView.setAlpha(1f);
            mHeaderView.setVisibility(VISIBLE);
        } else {
            l = width / 2 - childWidth / 2;
            // Parked just above the top edge; the translation set in onMoving brings it into view.
            t = -childHeight;
            mHeaderView.layout(l, t, width / 2 + childWidth / 2, t + childHeight);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The header takes whatever size its parent offers, and the circle is measured to exactly
        // circleSize square, which is 40 dp in pixels (80 at density 2).
        super.setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        imageView.measure(MeasureSpec.makeMeasureSpec(circleSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(circleSize, MeasureSpec.EXACTLY));
    }

    //</editor-fold>

    @Deprecated
    @Override
    public void setPrimaryColors(int... colors) {//API Setter
        // Only the first color is used, for the wave; an empty array leaves the paint unchanged.
        if (colors.length > 0) {
            wavePaint.setColor(colors[0]);
        }
    }

}

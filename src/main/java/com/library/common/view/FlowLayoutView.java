/*
 * Lays children out left to right and wraps to a new row when the next child plus its horizontal
 * margins would pass the width inside the padding. onMeasure measures every child and sums row
 * heights to size the view unless a dimension is EXACTLY. onLayout regroups the children into
 * lines and lineHeights with the same test against the actual width, then places each child inside
 * its margins row by row.
 */
package com.library.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutView extends ViewGroup {

    /**
     * Rebuilt on every onLayout: each entry holds one row's children, and lineHeights holds the
     * matching row height including vertical margins.
     */
    public List<List<View>> lines = new ArrayList<>();
    public List<Integer> lineHeights = new ArrayList<>();

    public FlowLayoutView(Context context) {
        this(context, null);
    }

    public FlowLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Both passes cast child params to MarginLayoutParams, so children added in code need
        // margin params too.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        lines.clear();
        lineHeights.clear();

        int measuredWidth = getWidth();
        List<View> lineViews = new ArrayList<>();
        int childCount = getChildCount();
        int currentLineWidth = 0;
        int currentLineHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // With width 300 and padding 10 on each side, 280 is usable: three 100-wide children
            // without margins wrap after two, since 200 + 100 > 280. A first child wider than 280
            // records an empty row of height 0 before its own.
            if (currentLineWidth + childWidth + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin > measuredWidth - getPaddingLeft() - getPaddingRight()) {
                lineHeights.add(currentLineHeight); //记录当前行高度
                currentLineHeight = marginLayoutParams.topMargin + childHeight + marginLayoutParams.bottomMargin;
                lines.add(lineViews); //记录当前行View集合
                lineViews = new ArrayList<>();
                currentLineWidth = 0;
            }
            currentLineWidth += childWidth + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
            currentLineHeight = Math.max(currentLineHeight, childHeight + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin);
            lineViews.add(child);
        }
        // The last row is never closed inside the loop, so it is added here.
        lineHeights.add(currentLineHeight);
        lines.add(lineViews);

        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineNum = lines.size();
        for (int i = 0; i < lineNum; i++) {
            List<View> list = lines.get(i);
            int lineHeight = lineHeights.get(i);
            for (int j = 0; j < list.size(); j++) {
                View child = list.get(j);
                // GONE children are not placed and do not move left.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }

                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();

                int cl = left + marginLayoutParams.leftMargin;
                int ct = top + marginLayoutParams.topMargin;
                int cr = cl + child.getMeasuredWidth();
                int cb = ct + child.getMeasuredHeight();
                child.layout(cl, ct, cr, cb);
                left += marginLayoutParams.leftMargin + child.getMeasuredWidth() + marginLayoutParams.rightMargin;
            }
            left = getPaddingLeft();
            top += lineHeight;
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int childCount = getChildCount();

        int width = 0; // 记录最大行宽
        int lineWidth = 0; //记录每行的宽
        int height = 0; //记录总高度
        int lineHeight = 0; //记录每行的高度
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
            int childHeight = child.getMeasuredHeight() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            // Uses the same wrap test as onLayout, but against the spec size; on a wrap, the
            // finished row joins the totals and this child opens the next row.
            if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                width = Math.max(width, lineWidth); // 最大行宽
                lineWidth = childWidth; // 重置当前行宽
                height += lineHeight; //进行记录
                lineHeight = childHeight; //重新设置行高
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight); //更新当前行高度
            }
            // The last row is folded in here because no later wrap closes it; with no children,
            // both totals stay 0 and only the padding remains.
            if (i == childCount - 1) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }

        // EXACTLY keeps the spec size; otherwise rows 40 and 30 tall, with padding of 8 at top and
        // bottom, give a height of 86.
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width + getPaddingLeft() + getPaddingRight(),
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height + getPaddingTop() + getPaddingBottom());
    }
}

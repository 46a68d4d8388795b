/*
 * Steers each gesture between this list and the enclosing pager by switching the parent's
 * permission to intercept touch events. On every move it decides afresh from the total drag since
 * the finger went down.
 */
package com.library.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView inside a ViewPager2 page: while the list can still scroll in the direction of the
 * drag, the pager is kept from taking the gesture.
 */
public class RecyclerViewAtViewPager2 extends RecyclerView {

    private float startX;
    private float startY;

    public RecyclerViewAtViewPager2(Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Blocks interception from the first contact, so the pager cannot claim the
                // gesture before any move is measured.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - startX;
                float dy = ev.getY() - startY;
                boolean horizontal = Math.abs(dx) > Math.abs(dy);
                // The direction checked is the negated drag. Dragging right by 30 with dy 10 asks
                // canScrollHorizontally(-30), which is false at the list's start, so the pager is
                // allowed to take over.
                boolean canScroll = horizontal ? canScrollHorizontally((int) -dx) : canScrollVertically((int) -dy);
                getParent().requestDisallowInterceptTouchEvent(canScroll);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the block so the next gesture starts with the pager free to intercept.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}

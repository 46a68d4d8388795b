/*
 * An edit text for use inside a scrolling parent. On each touch event it asks the parent not to
 * intercept while its own text can scroll either way. It releases that request when the gesture
 * ends with an up or a cancel.
 */
package com.alsarex.brand.garromex.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Multi-line edit text inside a scroll view: while its own text can scroll, the parent is kept
 * from taking the drag.
 */
public class EditTextAtScrollView extends AppCompatEditText {

    public EditTextAtScrollView(Context context) {
        super(context);
    }

    public EditTextAtScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextAtScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 1 checks whether the text can scroll down and -1 whether it can scroll up. A text that
        // fits can do neither, so the parent keeps the drag and the page scrolls.
        boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // The request holds for the rest of the gesture, so it is cleared on up and cancel to
            // give the next gesture back to the parent.
            getParent().requestDisallowInterceptTouchEvent(false);
        } else if (canScroll) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
}

/*
 * Stand-in for MarqueeView (not served): a ViewFlipper that shows the given texts one at a time,
 * flipping to the next every few seconds.
 */
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void showItems(List<? extends CharSequence> items) {
        // Unlike the library's MarqueeView, no slide animation is set, so items switch without
        // moving.
        stopFlipping();
        removeAllViews();
        for (CharSequence item : items) {
            TextView textView = new TextView(getContext());
            textView.setText(item);
            textView.setSingleLine(true);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            addView(textView);
        }
        if (items.size() > 1) {
            startFlipping();
        }
    }
}

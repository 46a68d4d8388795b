/*
 * Adds nothing to AppCompatTextView: each constructor only forwards to the matching super
 * constructor, so the view can be inflated from XML with or without a default style.
 */
package com.library.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view used for the app's rounded buttons and labels; its shape comes from the background
 * the layout gives it.
 */
public class ShapeTextView extends AppCompatTextView {

    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

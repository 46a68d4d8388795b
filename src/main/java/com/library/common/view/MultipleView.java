/*
 * Status overlay inflated from multi_view_layout, holding an image, a notice text and a retry
 * text. showEmpty, showError and showCustom each make it visible and set the image, notice and
 * retry visibility for their state. Every setter skips a child the layout did not supply.
 */
package com.library.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.common.R;

public class MultipleView extends RelativeLayout {

    public ImageView imageView;
    public TextView retryText;
    public TextView noticeText;

    public MultipleView(Context context) {
        super(context);
        initViews(context);
    }

    public MultipleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MultipleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void setImageViewResource(int resourceId) {
        if (imageView != null) {
            // The state image is set as the background, not as the image source.
            imageView.setBackgroundResource(resourceId);
        }
    }

    private void setRetryViewVisibility(int visibility) {
        if (retryText != null) {
            retryText.setVisibility(visibility);
        }
    }

    public final void initViews(Context context) {
        // Attaching the layout to this view makes its views children here, so the ids are found on
        // this.
        LayoutInflater.from(context).inflate(R.layout.multi_view_layout, this, true);
        imageView = findViewById(R.id.image);
        retryText = findViewById(R.id.tv_retry);
        noticeText = findViewById(R.id.noticeText);
    }

    /**
     * A resourceId of 0 keeps the current image; val may be a string resource id (Integer) or text
     * (String), and any other value leaves the notice unchanged.
     */
    public void showCustom(int resourceId, Object val) {
        this.setVisibility(VISIBLE);
        this.setRetryViewVisibility(GONE);
        if (resourceId != 0) {
            this.setImageViewResource(resourceId);
        }

        if (val != null) {
            if (val instanceof Integer) {
                this.setNoticeText((int) val);
            } else if (val instanceof String) {
                this.setNoticeText((String) val);
            }
        }
    }

    public void showEmpty(Object val) {
        this.setVisibility(VISIBLE);
        this.setImageViewResource(R.drawable.icon_empty);
        this.setRetryViewVisibility(GONE);

        if (val != null) {
            if (val instanceof Integer) {
                this.setNoticeText((int) val);
            } else if (val instanceof String) {
                this.setNoticeText((String) val);
            }
        }
    }

    public void showError() {
        this.setVisibility(VISIBLE);
        // Only the error state shows the retry text; the other two states hide it.
        this.setRetryViewVisibility(VISIBLE);
        this.setImageViewResource(R.drawable.icon_error);
        this.setNoticeText("请切换网络环境或者重新加载");
    }

    /**
     * Takes a string resource id; the String overload sets literal text.
     */
    public void setNoticeText(int noticeResource) {
        if (noticeText != null) {
            this.noticeText.setText(noticeResource);
        }
    }

    public void setNoticeText(String noticeResource) {
        if (noticeText != null) {
            this.noticeText.setText(noticeResource);
        }
    }
}

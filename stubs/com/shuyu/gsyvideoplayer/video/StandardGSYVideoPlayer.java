/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (a video player; not served). It decodes
 * nothing: it holds the URL and title it is given, shows the title with a back and a fullscreen
 * button, and tracks whether play was started, paused or released through GSYVideoManager.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public class StandardGSYVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 5;

    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final TextView titleView;
    private String url;
    private int currentState = STATE_NORMAL;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void setUp(String url, String title) {
        this.url = url;
        titleView.setText(title == null || title.isEmpty() ? url : title);
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public String getUrl() {
        return url;
    }

    public int getCurrentState() {
        return currentState;
    }

    /**
     * This only marks the player as playing and makes it the manager's listener; nothing is loaded
     * or played.
     */
    public void startPlayLogic() {
        if (url != null) {
            currentState = STATE_PLAYING;
            GSYVideoManager.instance().setListener(this);
        }
    }

    @Override
    public void onVideoPause() {
        if (currentState == STATE_PLAYING) {
            currentState = STATE_PAUSE;
        }
    }

    @Override
    public void onVideoResume(boolean seek) {
        // The seek flag is ignored, whereas the library's player uses it to seek back to the saved
        // position on resume.
        if (currentState == STATE_PAUSE) {
            currentState = STATE_PLAYING;
        }
    }

    @Override
    public void onCompletion() {
        currentState = STATE_NORMAL;
    }
}

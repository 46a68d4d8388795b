/* Stand-in for GSYVideoPlayer's GSYVideoManager: the one shared player and its current view. */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private GSYMediaPlayerListener listener;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    public static void releaseAllVideos() {
        // This only notifies and forgets the current view, since there is no player to release.
        if (INSTANCE.listener != null) {
            INSTANCE.listener.onCompletion();
            INSTANCE.listener = null;
        }
    }
}

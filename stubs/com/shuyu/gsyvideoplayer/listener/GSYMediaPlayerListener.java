/* Stand-in for GSYVideoPlayer's GSYMediaPlayerListener: what the manager tells the playing view. */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onVideoPause();

    void onVideoResume(boolean seek);

    void onCompletion();
}

/*
 * Pairs a ConstraintLayout root with a StandardGSYVideoPlayer, so callers can drive playback
 * through the videoPlayer field; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

// 视频播放基础布局绑定
public final class VideoPlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stored by its concrete player type, so its playback methods can be called without a cast.
     */
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    public VideoPlayerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull StandardGSYVideoPlayer videoPlayer) {
        this.rootView = rootView;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

/*
 * Gives typed access to the single player view of the video-player layout. inflate builds
 * R.layout.activity_video_player and passes its root to bind. bind finds the
 * StandardGSYVideoPlayer by id and throws, naming that id, when it is absent, so a binding is
 * returned only with a non-null player.
 */
package com.alsarex.cn.brand_union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Binding for activity_video_player: the views its screen looks up.
 */
public final class ActivityVideoPlayerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final StandardGSYVideoPlayer videoPlayer;

    public ActivityVideoPlayerBinding(@NonNull LinearLayout rootView, @NonNull StandardGSYVideoPlayer videoPlayer) {
        this.rootView = rootView;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed so the inflater does not attach; the parent only shapes the root's
        // layout params. Attaching happens on the next lines, which need a non-null parent.
        View root = inflater.inflate(R.layout.activity_video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.video_player;
            StandardGSYVideoPlayer videoPlayer = rootView.findViewById(id);
            if (videoPlayer == null) {
                break missingId;
            }
            // The root handed to bind must be a LinearLayout, or this cast fails.
            return new ActivityVideoPlayerBinding((LinearLayout) rootView, videoPlayer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a profile screen built on a ConstraintLayout root. The constructor takes the full set of
 * profile views in one call, including counters, labels, the avatar, an app bar and a
 * NestedScrollView. Callers read the avatar, nickname, status and fans label through the public
 * fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class LargeProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvFansLabel;

    /**
     * In the parameter list, tvNickname sits between tvLikeLabel and tvLikeValue rather than next
     * to tvUserName, so position-based calls must keep that order.
     */
    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvStatus;

    /**
     * Takes twenty-four arguments, twenty of which are TextViews or ConstraintLayouts typed alike,
     * so the compiler checks none of their order; callers must follow the parameter list exactly.
     */
    public LargeProfileBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout fansLayout,
            @NonNull ConstraintLayout followLayout,
            @NonNull ConstraintLayout likeEarlyLayout,
            @NonNull ImageView ivAvatar,
            @NonNull ImageView ivIdentity,
            @NonNull RelativeLayout appBar,
            @NonNull NestedScrollView coordinator,
            @NonNull TextView tvFansLabel,
            @NonNull TextView tvFansValue,
            @NonNull TextView tvFollowLabel,
            @NonNull TextView tvFollowValue,
            @NonNull TextView tvLikeLabel,
            @NonNull TextView tvNickname,
            @NonNull TextView tvLikeValue,
            @NonNull TextView tvSignature,
            @NonNull TextView tvStatus,
            @NonNull TextView tvTakeNoteLabel,
            @NonNull TextView tvTakeNoteValue,
            @NonNull TextView tvEarlyAttendanceLabel,
            @NonNull TextView tvEarlyAttendanceValue,
            @NonNull TextView tvUserName,
            @NonNull TextView divTitle,
            @NonNull TextView divTitle2) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvFansLabel = tvFansLabel;
        this.tvNickname = tvNickname;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

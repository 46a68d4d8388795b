/*
 * Binds activity_mood_post_success, whose LinearLayout root carries a mood icon ImageView and a
 * post hint TextView. Either inflate overload creates the tree without letting the inflater attach
 * it and adds it to the parent by hand when asked. It then calls bind, which returns the binding
 * or throws if a view is missing.
 */
package app.brand.union.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for activity_mood_post_success: the views its screen looks up.
 */
public final class ActivityMoodPostSuccessBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivMoodIcon;
    public final TextView tvPostHint;

    public ActivityMoodPostSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMoodIcon, @NonNull TextView tvPostHint) {
        this.rootView = rootView;
        this.ivMoodIcon = ivMoodIcon;
        this.tvPostHint = tvPostHint;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMoodPostSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoodPostSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it.
        View root = inflater.inflate(R.layout.activity_mood_post_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoodPostSuccessBinding bind(@NonNull View rootView) {
        int id;
        // iv_mood_icon is checked before tv_post_hint, so if both are absent only iv_mood_icon is
        // named.
        missingId:
        {
            id = R.id.iv_mood_icon;
            ImageView ivMoodIcon = rootView.findViewById(id);
            if (ivMoodIcon == null) {
                break missingId;
            }
            id = R.id.tv_post_hint;
            TextView tvPostHint = rootView.findViewById(id);
            if (tvPostHint == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ActivityMoodPostSuccessBinding((LinearLayout) rootView, ivMoodIcon, tvPostHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

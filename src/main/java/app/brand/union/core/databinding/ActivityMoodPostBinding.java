/*
 * Binds activity_mood_post, a screen with a ConstraintLayout, a content EditText, mood and
 * background images, a limit row, an included toolbar, and date, limit, mood, open and post texts.
 * inflate hands its new tree to bind. bind finds each view below the root in field order and wraps
 * the toolbar view with ToolbarBinding.bind. It either returns a fully filled binding or throws
 * NullPointerException naming the first missing ID.
 */
package app.brand.union.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import binding.ToolbarBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for activity_mood_post: the views its screen looks up.
 */
public final class ActivityMoodPostBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout cl;
    public final EditText etMoodContent;
    public final ImageView ivMood;
    public final ImageView ivMoodBg;
    public final RelativeLayout rlLimit;
    /**
     * Found under the toolbar ID and stored as a nested ToolbarBinding, so the field name and the
     * layout ID differ.
     */
    public final ToolbarBinding titleBar;
    public final TextView tvDate;
    public final TextView tvLimit;
    public final TextView tvMood;
    public final TextView tvOpen;
    public final TextView tvPost;

    /**
     * Parameters follow bind's lookup order; the constructor stores them without any null check.
     */
    public ActivityMoodPostBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cl, @NonNull EditText etMoodContent, @NonNull ImageView ivMood, @NonNull ImageView ivMoodBg, @NonNull RelativeLayout rlLimit, @NonNull ToolbarBinding titleBar, @NonNull TextView tvDate, @NonNull TextView tvLimit, @NonNull TextView tvMood, @NonNull TextView tvOpen, @NonNull TextView tvPost) {
        this.rootView = rootView;
        this.cl = cl;
        this.etMoodContent = etMoodContent;
        this.ivMood = ivMood;
        this.ivMoodBg = ivMoodBg;
        this.rlLimit = rlLimit;
        this.titleBar = titleBar;
        this.tvDate = tvDate;
        this.tvLimit = tvLimit;
        this.tvMood = tvMood;
        this.tvOpen = tvOpen;
        this.tvPost = tvPost;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMoodPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoodPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout root as the return value, which bind needs; when
        // attachToParent is true the parent must not be null.
        View root = inflater.inflate(R.layout.activity_mood_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoodPostBinding bind(@NonNull View rootView) {
        int id;
        // Any break out of this block lands at the throw below with id still set to the lookup
        // that failed; a missing rl_limit after four successful lookups reports rl_limit.
        missingId:
        {
            id = R.id.cl;
            ConstraintLayout cl = rootView.findViewById(id);
            if (cl == null) {
                break missingId;
            }
            id = R.id.et_mood_content;
            EditText etMoodContent = rootView.findViewById(id);
            if (etMoodContent == null) {
                break missingId;
            }
            id = R.id.iv_mood;
            ImageView ivMood = rootView.findViewById(id);
            if (ivMood == null) {
                break missingId;
            }
            id = R.id.iv_mood_bg;
            ImageView ivMoodBg = rootView.findViewById(id);
            if (ivMoodBg == null) {
                break missingId;
            }
            id = R.id.rl_limit;
            RelativeLayout rlLimit = rootView.findViewById(id);
            if (rlLimit == null) {
                break missingId;
            }
            // The null check only proves the toolbar view exists; the nested binding is built from
            // it on the next line.
            id = R.id.toolbar;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            // Runs before id moves on; an exception from ToolbarBinding.bind is not converted into
            // this method's missing-view message.
            ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);
            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.tv_limit;
            TextView tvLimit = rootView.findViewById(id);
            if (tvLimit == null) {
                break missingId;
            }
            id = R.id.tv_mood;
            TextView tvMood = rootView.findViewById(id);
            if (tvMood == null) {
                break missingId;
            }
            id = R.id.tv_open;
            TextView tvOpen = rootView.findViewById(id);
            if (tvOpen == null) {
                break missingId;
            }
            id = R.id.tv_post;
            TextView tvPost = rootView.findViewById(id);
            if (tvPost == null) {
                break missingId;
            }
            // Reached only when every view was found; the cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new ActivityMoodPostBinding((LinearLayout) rootView, cl, etMoodContent, ivMood, ivMoodBg, rlLimit, titleBar, tvDate, tvLimit, tvMood, tvOpen, tvPost);
        }
        // Only the failure path pays for getResourceName, which turns the stored int back into the
        // view's resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

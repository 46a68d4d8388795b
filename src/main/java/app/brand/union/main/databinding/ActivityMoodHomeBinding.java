/*
 * Holds the back icon, date text, mood circle text and review mood text of the mood home layout,
 * found once when the binding is made. The inflate overloads build the layout and then call bind.
 * bind can also be used on a root that was inflated elsewhere. bind checks the four views in a
 * fixed order and throws on the first one it cannot find, so no half-filled binding is ever
 * created.
 */
package app.brand.union.main.databinding;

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
 * Binding for activity_mood_home: the views its screen looks up.
 */
public final class ActivityMoodHomeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final TextView tvDate;
    public final TextView tvMoodCircle;
    public final TextView tvReviewMood;

    public ActivityMoodHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvDate, @NonNull TextView tvMoodCircle, @NonNull TextView tvReviewMood) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvDate = tvDate;
        this.tvMoodCircle = tvMoodCircle;
        this.tvReviewMood = tvReviewMood;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMoodHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root view keeps no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoodHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params, not to attach. A true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_mood_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoodHomeBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives one shared exit for a missing view. id holds whichever ID was
        // looked up last, so the exception names it. If tv_mood_circle is absent, iv_back and
        // tv_date are found first and the message then names tv_mood_circle.
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.tv_mood_circle;
            TextView tvMoodCircle = rootView.findViewById(id);
            if (tvMoodCircle == null) {
                break missingId;
            }
            id = R.id.tv_review_mood;
            TextView tvReviewMood = rootView.findViewById(id);
            if (tvReviewMood == null) {
                break missingId;
            }
            // Casting requires the layout's root to be a LinearLayout.
            return new ActivityMoodHomeBinding((LinearLayout) rootView, ivBack, tvDate, tvMoodCircle, tvReviewMood);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the guide layout, whose one required view is the enter_app text; inflate builds the tree
 * and bind looks that view up, throwing if it is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for activity_guide: the views its screen looks up.
 */
public final class ActivityGuideBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView enterApp;

    /**
     * Stores the root and text view without checks; bind is the path that ensures both exist.
     */
    public ActivityGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView enterApp) {
        this.rootView = rootView;
        this.enterApp = enterApp;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies LayoutParams; attaching is done separately so the
        // root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.activity_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuideBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.enter_app;
            TextView enterApp = rootView.findViewById(id);
            if (enterApp == null) {
                break missingId;
            }
            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ActivityGuideBinding((LinearLayout) rootView, enterApp);
        }
        // With a single lookup, id here is always R.id.enter_app.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

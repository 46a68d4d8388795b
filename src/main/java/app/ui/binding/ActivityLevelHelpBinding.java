/*
 * Wraps the level-help layout and resolves its back button, ViewPager2 and TabLayout into final
 * fields. inflate creates the tree and passes it to bind, which looks the three IDs up in order
 * and throws on the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.alsarex.cn.brand_union.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_level_help: the views its screen looks up.
 */
public final class ActivityLevelHelpBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final ViewPager2 viewpager2;
    public final TabLayout tabLayout;

    /**
     * Keeps the views exactly as passed; nothing here verifies they are non-null.
     */
    public ActivityLevelHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ViewPager2 viewpager2, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.viewpager2 = viewpager2;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLevelHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLevelHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root; when attachToParent is true
        // the root is added below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_level_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLevelHelpBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the failure path reports the right name.
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.viewpager2;
            ViewPager2 viewpager2 = rootView.findViewById(id);
            if (viewpager2 == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            // Reached only after all three lookups succeed; the cast still fails if the root is
            // not a LinearLayout.
            return new ActivityLevelHelpBinding((LinearLayout) rootView, ivBack, viewpager2, tabLayout);
        }
        // Order matters: if both ivBack and tabLayout were absent, only iv_back would appear in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the personal-home layout and resolves its twelve required views into final fields: an app
 * bar, profile images, profile text fields, a divider, a TabLayout and a ViewPager2. inflate
 * builds the tree and passes its root to bind, which looks the IDs up one by one in a fixed order
 * and returns a holder only when all are found. Any absence ends in a NullPointerException naming
 * the first missing ID, so no caller ever sees a partly filled holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.alsarex.cn.brand_union.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_personal_home: the views its screen looks up.
 */
public final class ActivityPersonalHomeBinding implements ViewBinding {
    /**
     * Same object passed to bind and returned by getRoot; the other twelve fields are found by
     * searching it.
     */
    public final LinearLayout rootView;
    public final AppBarLayout appBar;
    public final ImageView ivIconFace;
    public final ImageView ivLevel;
    public final ImageView ivSex;
    public final TabLayout tabLayout;
    public final TextView tvFollow;
    public final TextView tvSchool;
    public final TextView tvSign;
    public final TextView tvUserName;
    public final TextView tvXingzuo;
    /**
     * Declared as plain View, so any view class with the view_line ID is accepted.
     */
    public final View viewLine;
    public final ViewPager2 viewpager2;

    /**
     * Plain assignment in parameter order; nothing is checked, so direct callers must pass
     * non-null views from one tree.
     */
    public ActivityPersonalHomeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull ImageView ivIconFace, @NonNull ImageView ivLevel, @NonNull ImageView ivSex, @NonNull TabLayout tabLayout, @NonNull TextView tvFollow, @NonNull TextView tvSchool, @NonNull TextView tvSign, @NonNull TextView tvUserName, @NonNull TextView tvXingzuo, @NonNull View viewLine, @NonNull ViewPager2 viewpager2) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.ivIconFace = ivIconFace;
        this.ivLevel = ivLevel;
        this.ivSex = ivSex;
        this.tabLayout = tabLayout;
        this.tvFollow = tvFollow;
        this.tvSchool = tvSchool;
        this.tvSign = tvSign;
        this.tvUserName = tvUserName;
        this.tvXingzuo = tvXingzuo;
        this.viewLine = viewLine;
        this.viewpager2 = viewpager2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonalHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a detached root without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects; the
        // parent only supplies LayoutParams, and must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_personal_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonalHomeBinding bind(@NonNull View rootView) {
        // Set before every lookup, so at a break it holds the ID of the view that was not found.
        int id;
        // Breaking out of this labelled block skips the constructor call and falls through to the
        // error path.
        missingId:
        {
            id = R.id.app_bar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.iv_icon_face;
            ImageView ivIconFace = rootView.findViewById(id);
            if (ivIconFace == null) {
                break missingId;
            }
            id = R.id.iv_level;
            ImageView ivLevel = rootView.findViewById(id);
            if (ivLevel == null) {
                break missingId;
            }
            id = R.id.iv_sex;
            ImageView ivSex = rootView.findViewById(id);
            if (ivSex == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.tv_follow;
            TextView tvFollow = rootView.findViewById(id);
            if (tvFollow == null) {
                break missingId;
            }
            id = R.id.tv_school;
            TextView tvSchool = rootView.findViewById(id);
            if (tvSchool == null) {
                break missingId;
            }
            id = R.id.tv_sign;
            TextView tvSign = rootView.findViewById(id);
            if (tvSign == null) {
                break missingId;
            }
            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }
            id = R.id.tv_xingzuo;
            TextView tvXingzuo = rootView.findViewById(id);
            if (tvXingzuo == null) {
                break missingId;
            }
            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }
            id = R.id.viewpager2;
            ViewPager2 viewpager2 = rootView.findViewById(id);
            if (viewpager2 == null) {
                break missingId;
            }
            // All twelve lookups succeeded; the cast still throws ClassCastException if the root
            // is not a LinearLayout.
            return new ActivityPersonalHomeBinding((LinearLayout) rootView, appBar, ivIconFace, ivLevel, ivSex, tabLayout, tvFollow, tvSchool, tvSign, tvUserName, tvXingzuo, viewLine, viewpager2);
        }
        // Example: a layout lacking tv_sign stops at that lookup, so tv_user_name onward are never
        // searched and the message ends with the tv_sign resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

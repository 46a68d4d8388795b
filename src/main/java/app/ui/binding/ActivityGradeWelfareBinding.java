/*
 * Wraps the grade-welfare layout and resolves its eight required views into final fields: a
 * Banner, a NestedScrollView, two RecyclerViews and a top bar among them. inflate creates the tree
 * and hands it to bind, which checks each ID in order and throws on the first one absent. Callers
 * get either a complete holder or an exception, never a partial one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;
import com.youth.banner.Banner;

/**
 * Binding for activity_grade_welfare: the views its screen looks up.
 */
public final class ActivityGradeWelfareBinding implements ViewBinding {
    /**
     * Returned by getRoot and used as the search root for all eight lookups.
     */
    public final LinearLayout rootView;
    public final Banner levelBanner;
    public final TextView levelTitle;
    public final NestedScrollView nestedScrollview;
    public final RecyclerView recyclerviewGoods;
    public final RecyclerView recyclerviewTask;
    /**
     * Typed as plain View, so any view class under statuBar satisfies the lookup.
     */
    public final View statuBar;
    public final TextView toolBarRightText;
    public final ConstraintLayout topBar;

    /**
     * Assigns fields only; no checks happen here, so direct callers must supply non-null views
     * themselves.
     */
    public ActivityGradeWelfareBinding(@NonNull LinearLayout rootView, @NonNull Banner levelBanner, @NonNull TextView levelTitle, @NonNull NestedScrollView nestedScrollview, @NonNull RecyclerView recyclerviewGoods, @NonNull RecyclerView recyclerviewTask, @NonNull View statuBar, @NonNull TextView toolBarRightText, @NonNull ConstraintLayout topBar) {
        this.rootView = rootView;
        this.levelBanner = levelBanner;
        this.levelTitle = levelTitle;
        this.nestedScrollview = nestedScrollview;
        this.recyclerviewGoods = recyclerviewGoods;
        this.recyclerviewTask = recyclerviewTask;
        this.statuBar = statuBar;
        this.toolBarRightText = toolBarRightText;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGradeWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGradeWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even with a parent, so the returned view is the layout root; the
        // parent only contributes LayoutParams, and the attach step below is done by hand.
        View root = inflater.inflate(R.layout.activity_grade_welfare, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGradeWelfareBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so the error path can name the view that failed.
        int id;
        missingId:
        {
            id = R.id.level_banner;
            Banner levelBanner = rootView.findViewById(id);
            if (levelBanner == null) {
                break missingId;
            }
            id = R.id.level_title;
            TextView levelTitle = rootView.findViewById(id);
            if (levelTitle == null) {
                break missingId;
            }
            id = R.id.nestedScrollview;
            NestedScrollView nestedScrollview = rootView.findViewById(id);
            if (nestedScrollview == null) {
                break missingId;
            }
            id = R.id.recyclerviewGoods;
            RecyclerView recyclerviewGoods = rootView.findViewById(id);
            if (recyclerviewGoods == null) {
                break missingId;
            }
            id = R.id.recyclerviewTask;
            RecyclerView recyclerviewTask = rootView.findViewById(id);
            if (recyclerviewTask == null) {
                break missingId;
            }
            id = R.id.statuBar;
            View statuBar = rootView.findViewById(id);
            if (statuBar == null) {
                break missingId;
            }
            id = R.id.toolBarRightText;
            TextView toolBarRightText = rootView.findViewById(id);
            if (toolBarRightText == null) {
                break missingId;
            }
            id = R.id.top_bar;
            ConstraintLayout topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }
            // The root cast requires the layout's top element to be a LinearLayout; otherwise
            // ClassCastException is thrown after all lookups succeed.
            return new ActivityGradeWelfareBinding((LinearLayout) rootView, levelBanner, levelTitle, nestedScrollview, recyclerviewGoods, recyclerviewTask, statuBar, toolBarRightText, topBar);
        }
        // Reached only through a break; for example, if recyclerviewTask is absent, id still holds
        // R.id.recyclerviewTask and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

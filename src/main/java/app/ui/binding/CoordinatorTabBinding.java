/*
 * Keeps references to a CoordinatorLayout screen with an app bar, a TabLayout, a ViewPager2 and
 * several header views, all filled in one constructor call. getRoot returns the outer
 * CoordinatorLayout, while the coordinator field holds a CoordinatorLayout passed separately,
 * which need not be the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CoordinatorTabBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageButton customCommentUp;

    @NonNull
    public final ImageView ivCommentUp;

    /**
     * Typed as CoordinatorLayout but kept apart from rootView; code that needs the screen root
     * should use getRoot, not this field.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvCommentTitle;

    @NonNull
    public final TextView tvCommentContent;

    @NonNull
    public final View view;

    /**
     * Held alongside tabLayout, but this class does not connect the two, so any link between tabs
     * and pages must be set up by whoever uses the binding.
     */
    @NonNull
    public final ViewPager2 vp;

    /**
     * Takes thirteen views by position. Arguments of the same type, such as the three
     * ImageView-typed ones or the two TextViews, are matched only by order, so swapping them
     * compiles but binds the wrong view.
     */
    public CoordinatorTabBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull ImageButton customCommentUp,
            @NonNull RoundedImageView divAvatar,
            @NonNull ImageView ivCommentUp,
            @NonNull ImageView ivCommentDown,
            @NonNull LinearLayout tabBar,
            @NonNull CoordinatorLayout coordinator,
            @NonNull TabLayout tabLayout,
            @NonNull TextView tvCommentTitle,
            @NonNull TextView tvCommentContent,
            @NonNull View view,
            @NonNull ViewPager2 vp) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.customCommentUp = customCommentUp;
        this.ivCommentUp = ivCommentUp;
        this.coordinator = coordinator;
        this.tabLayout = tabLayout;
        this.tvCommentTitle = tvCommentTitle;
        this.tvCommentContent = tvCommentContent;
        this.view = view;
        this.vp = vp;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

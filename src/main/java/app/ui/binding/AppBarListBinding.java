/*
 * Holds direct references to the views of a screen built on a CoordinatorLayout with an app bar, a
 * SmartRefreshLayout and a RecyclerView, so callers can reach them without findViewById. The
 * constructor receives every view in one call. getRoot hands back the CoordinatorLayout for
 * display.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.library.common.view.MultipleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AppBarListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View notchSpaceView;

    public AppBarListBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull ImageView ivLocation,
            @NonNull MultipleView multipleView,
            @NonNull LinearLayout llSearch,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvSchoolChange,
            @NonNull TextView tvSearch,
            @NonNull View notchSpaceView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.notchSpaceView = notchSpaceView;
    }

    /**
     * Returns the same CoordinatorLayout passed in as rootView, as the ViewBinding contract
     * requires.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

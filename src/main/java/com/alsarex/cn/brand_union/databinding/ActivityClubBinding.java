/*
 * Binds the club list screen: a SmartRefreshLayout, a RecyclerView and the included toolbar, under
 * a LinearLayout root. inflate builds the layout detached, attaches it only when asked and then
 * calls bind. bind looks the views up in that order and throws NullPointerException naming the
 * first id it cannot find.
 */
package com.alsarex.cn.brand_union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import binding.ToolbarBinding;
import com.alsarex.cn.brand_union.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_club: the views its screen looks up.
 */
public final class ActivityClubBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvClub;
    public final ToolbarBinding titleBar;

    public ActivityClubBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvClub, @NonNull ToolbarBinding titleBar) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvClub = rvClub;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityClubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent with attach false lets the root take layout params from it; with a
        // null parent the root's own layout_ attributes are dropped.
        View root = inflater.inflate(R.layout.activity_club, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityClubBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Setting id before each lookup makes the failing lookup's id the one the error
            // reports.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.rv_club;
            RecyclerView rvClub = rootView.findViewById(id);
            if (rvClub == null) {
                break missingId;
            }
            id = R.id.toolbar;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            // The nested binding is built from the included toolbar's root before this binding is
            // constructed, so it exists as soon as bind returns.
            ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);
            // The root is cast to LinearLayout; a root of another type throws ClassCastException.
            return new ActivityClubBinding((LinearLayout) rootView, refreshLayout, rvClub, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

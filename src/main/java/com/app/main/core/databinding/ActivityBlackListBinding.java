/*
 * Binds the blacklist screen's list, its empty-state views and the included toolbar. inflate
 * builds R.layout.activity_black_list and passes the root to bind. bind finds five views by id in
 * order, wraps the one with id toolbar in its own ToolbarBinding, and builds the binding only when
 * every lookup succeeded. The first id that finds nothing is named in the thrown exception.
 */
package com.app.main.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import binding.ToolbarBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for activity_black_list: the views its screen looks up.
 */
public final class ActivityBlackListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout llEmptyLayout;
    public final RecyclerView recycler;
    /**
     * A nested binding rather than a view, built from the view with id toolbar.
     */
    public final ToolbarBinding titleBar;
    public final TextView tvEmptyText;
    public final View vEmpty;

    public ActivityBlackListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmptyLayout, @NonNull RecyclerView recycler, @NonNull ToolbarBinding titleBar, @NonNull TextView tvEmptyText, @NonNull View vEmpty) {
        this.rootView = rootView;
        this.llEmptyLayout = llEmptyLayout;
        this.recycler = recycler;
        this.titleBar = titleBar;
        this.tvEmptyText = tvEmptyText;
        this.vEmpty = vEmpty;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; attaching is done by hand below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_black_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBlackListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ll_empty_layout;
            LinearLayout llEmptyLayout = rootView.findViewById(id);
            if (llEmptyLayout == null) {
                break missingId;
            }
            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }
            // If no view has id toolbar, the message names toolbar and ToolbarBinding.bind is
            // never called.
            id = R.id.toolbar;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            // The toolbar's own views are bound before tv_empty_text and v_empty are searched, so
            // this runs even if one of them is later found missing.
            ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);
            id = R.id.tv_empty_text;
            TextView tvEmptyText = rootView.findViewById(id);
            if (tvEmptyText == null) {
                break missingId;
            }
            id = R.id.v_empty;
            View vEmpty = rootView.findViewById(id);
            if (vEmpty == null) {
                break missingId;
            }
            // Reached only when all five lookups found a view; the root must be a LinearLayout for
            // this cast.
            return new ActivityBlackListBinding((LinearLayout) rootView, llEmptyLayout, recycler, titleBar, tvEmptyText, vEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the suggestion screen: the input field, a list, the included toolbar and the post button.
 * inflate builds R.layout.activity_post_suggest and passes the root to bind. bind looks up
 * et_suggest, recycler, toolbar and tv_post in that order, wraps the toolbar view in a
 * ToolbarBinding, and returns a binding only when all four exist.
 */
package com.app.main.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import binding.ToolbarBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for activity_post_suggest: the views its screen looks up.
 */
public final class ActivityPostSuggestBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText etSuggest;
    public final RecyclerView recycler;
    public final ToolbarBinding titleBar;
    public final TextView tvPost;

    public ActivityPostSuggestBinding(@NonNull LinearLayout rootView, @NonNull EditText etSuggest, @NonNull RecyclerView recycler, @NonNull ToolbarBinding titleBar, @NonNull TextView tvPost) {
        this.rootView = rootView;
        this.etSuggest = etSuggest;
        this.recycler = recycler;
        this.titleBar = titleBar;
        this.tvPost = tvPost;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPostSuggestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPostSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; when attachToParent is true the root is added by hand, so
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_post_suggest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPostSuggestBinding bind(@NonNull View rootView) {
        // Holds the id in progress, so a break names the first view not found; if et_suggest is
        // missing, nothing from recycler onwards is searched.
        int id;
        missingId:
        {
            id = R.id.et_suggest;
            EditText etSuggest = rootView.findViewById(id);
            if (etSuggest == null) {
                break missingId;
            }
            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.toolbar;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            // The toolbar is bound before tv_post is looked up, so this nested bind runs even when
            // tv_post turns out to be missing.
            ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);
            id = R.id.tv_post;
            TextView tvPost = rootView.findViewById(id);
            if (tvPost == null) {
                break missingId;
            }
            // The root given to bind must be a LinearLayout, or this cast throws.
            return new ActivityPostSuggestBinding((LinearLayout) rootView, etSuggest, recycler, titleBar, tvPost);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

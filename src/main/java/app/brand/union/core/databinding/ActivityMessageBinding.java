/*
 * Binds activity_message, whose root LinearLayout holds a title area, a red-dot image, a
 * SmartRefreshLayout, a RecyclerView, an open-message row, close, empty-message, open-message and
 * system-content texts, and an included toolbar. inflate leads to bind, which checks every ID in
 * order and throws NullPointerException naming the first missing one. The toolbar differs from the
 * rest: it is found as a plain View and then passed to ToolbarBinding.bind, so titleBar holds a
 * nested binding rather than a view.
 */
package app.brand.union.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import binding.ToolbarBinding;
import com.alsarex.cn.brand_union.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_message: the views its screen looks up.
 */
public final class ActivityMessageBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout clTitle;
    public final ImageView ivRedPoint;
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout rlOpenMessage;
    public final RecyclerView rvMessage;
    /**
     * A nested binding rather than a view; the field name does not match its layout ID, which is
     * toolbar.
     */
    public final ToolbarBinding titleBar;
    public final TextView tvClose;
    public final TextView tvEmptyMessage;
    public final TextView tvOpenMessage;
    public final TextView tvSystemContent;

    /**
     * No argument is checked here; bind supplies them all non-null and in this order.
     */
    public ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTitle, @NonNull ImageView ivRedPoint, @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlOpenMessage, @NonNull RecyclerView rvMessage, @NonNull ToolbarBinding titleBar, @NonNull TextView tvClose, @NonNull TextView tvEmptyMessage, @NonNull TextView tvOpenMessage, @NonNull TextView tvSystemContent) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.ivRedPoint = ivRedPoint;
        this.refreshLayout = refreshLayout;
        this.rlOpenMessage = rlOpenMessage;
        this.rvMessage = rvMessage;
        this.titleBar = titleBar;
        this.tvClose = tvClose;
        this.tvEmptyMessage = tvEmptyMessage;
        this.tvOpenMessage = tvOpenMessage;
        this.tvSystemContent = tvSystemContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false so the layout root comes back for bind; a true
        // attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessageBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, and a break sends control to the throw after this
        // block with that ID.
        missingId:
        {
            id = R.id.cl_title;
            ConstraintLayout clTitle = rootView.findViewById(id);
            if (clTitle == null) {
                break missingId;
            }
            id = R.id.iv_red_point;
            ImageView ivRedPoint = rootView.findViewById(id);
            if (ivRedPoint == null) {
                break missingId;
            }
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.rl_open_message;
            RelativeLayout rlOpenMessage = rootView.findViewById(id);
            if (rlOpenMessage == null) {
                break missingId;
            }
            id = R.id.rv_message;
            RecyclerView rvMessage = rootView.findViewById(id);
            if (rvMessage == null) {
                break missingId;
            }
            // The null check covers only the toolbar view itself; anything inside it is left to
            // ToolbarBinding.bind.
            id = R.id.toolbar;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            // An exception from this call is not turned into this method's missing-view message,
            // because it is thrown outside the break path.
            ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);
            // id moves on only after the toolbar binding is built, so later failures report their
            // own IDs.
            id = R.id.tv_close;
            TextView tvClose = rootView.findViewById(id);
            if (tvClose == null) {
                break missingId;
            }
            id = R.id.tv_empty_message;
            TextView tvEmptyMessage = rootView.findViewById(id);
            if (tvEmptyMessage == null) {
                break missingId;
            }
            id = R.id.tv_open_message;
            TextView tvOpenMessage = rootView.findViewById(id);
            if (tvOpenMessage == null) {
                break missingId;
            }
            id = R.id.tv_system_content;
            TextView tvSystemContent = rootView.findViewById(id);
            if (tvSystemContent == null) {
                break missingId;
            }
            // Reached only with all ten lookups done; the cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new ActivityMessageBinding((LinearLayout) rootView, clTitle, ivRedPoint, refreshLayout, rlOpenMessage, rvMessage, titleBar, tvClose, tvEmptyMessage, tvOpenMessage, tvSystemContent);
        }
        // Resolves the failing numeric ID into its resource name, so a missing tv_close is
        // reported by name rather than as an int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds activity_withdrawal_record: an empty-state LinearLayout, a RecyclerView and the included
 * toolbar through ToolbarBinding, all under a LinearLayout root. inflate produces the root and
 * passes it to bind. bind looks up the three ids in order, binds the toolbar's subtree and builds
 * the binding. A missing id stops the lookups and becomes a NullPointerException carrying that
 * id's resource name.
 */
package app.module.main.ui.databinding;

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

/**
 * Binding for activity_withdrawal_record: the views its screen looks up.
 */
public final class ActivityWithdrawalRecordBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * A LinearLayout of its own, separate from both the root and recycler; which of them is shown
     * is left to the screen.
     */
    public final LinearLayout llEmptyLayout;
    public final RecyclerView recycler;
    public final ToolbarBinding titleBar;

    public ActivityWithdrawalRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmptyLayout, @NonNull RecyclerView recycler, @NonNull ToolbarBinding titleBar) {
        this.rootView = rootView;
        this.llEmptyLayout = llEmptyLayout;
        this.recycler = recycler;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, and addView is called only when asked, so a
        // null parent is fine unless attachToParent is true.
        View root = inflater.inflate(R.layout.activity_withdrawal_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawalRecordBinding bind(@NonNull View rootView) {
        int id;
        // After a break, id holds the last id tried. For example, it holds recycler when
        // ll_empty_layout was found and recycler was not.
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
            id = R.id.toolbar;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            // The toolbar view is wrapped only after all three lookups have succeeded.
            ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);
            return new ActivityWithdrawalRecordBinding((LinearLayout) rootView, llEmptyLayout, recycler, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds activity_withdrawal_success: the included toolbar through ToolbarBinding and the
 * tv_return_mine TextView, under a LinearLayout root. inflate creates the layout and calls bind,
 * which finds the toolbar first, binds its subtree, and then finds tv_return_mine. A missing id
 * throws a NullPointerException naming it, and a root that is not a LinearLayout fails at the
 * cast.
 */
package app.module.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import binding.ToolbarBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for activity_withdrawal_success: the views its screen looks up.
 */
public final class ActivityWithdrawalSuccessBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Bound from the view with id toolbar.
     */
    public final ToolbarBinding titleBar;
    public final TextView tvReturnMine;

    public ActivityWithdrawalSuccessBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding titleBar, @NonNull TextView tvReturnMine) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvReturnMine = tvReturnMine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawalSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawalSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_withdrawal_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawalSuccessBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.toolbar;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            // The toolbar's children are bound before tv_return_mine is even looked up.
            ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);
            id = R.id.tv_return_mine;
            TextView tvReturnMine = rootView.findViewById(id);
            if (tvReturnMine == null) {
                break missingId;
            }
            return new ActivityWithdrawalSuccessBinding((LinearLayout) rootView, titleBar, tvReturnMine);
        }
        // Here id is either toolbar or tv_return_mine, whichever lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

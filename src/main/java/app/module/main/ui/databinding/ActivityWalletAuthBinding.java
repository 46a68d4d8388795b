/*
 * Binds activity_wallet_auth: two EditTexts, a confirm TextView and an included toolbar wrapped in
 * its own ToolbarBinding. inflate builds the layout and calls bind, which finds each view by id in
 * field order. For the toolbar, bind hands the found view to ToolbarBinding.bind so that its
 * children are bound too. The first view not found ends the lookup with a NullPointerException
 * naming that id.
 */
package app.module.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import binding.ToolbarBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for activity_wallet_auth: the views its screen looks up.
 */
public final class ActivityWalletAuthBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText etId;
    public final EditText etName;
    /**
     * A nested binding for the view with id toolbar rather than a View itself; the toolbar's own
     * views are reached through it.
     */
    public final ToolbarBinding titleBar;
    public final TextView tvConfirmAdd;

    public ActivityWalletAuthBinding(@NonNull LinearLayout rootView, @NonNull EditText etId, @NonNull EditText etName, @NonNull ToolbarBinding titleBar, @NonNull TextView tvConfirmAdd) {
        this.rootView = rootView;
        this.etId = etId;
        this.etName = etName;
        this.titleBar = titleBar;
        this.tvConfirmAdd = tvConfirmAdd;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWalletAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWalletAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the root is attached afterwards, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_wallet_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWalletAuthBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.et_id;
            EditText etId = rootView.findViewById(id);
            if (etId == null) {
                break missingId;
            }
            id = R.id.et_name;
            EditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }
            // The field is titleBar but the layout id is toolbar, so a miss here produces a
            // message naming toolbar.
            id = R.id.toolbar;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            // ToolbarBinding.bind runs before tv_confirm_add is checked, so a failure inside the
            // toolbar's own binding surfaces before a missing tv_confirm_add would.
            ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);
            id = R.id.tv_confirm_add;
            TextView tvConfirmAdd = rootView.findViewById(id);
            if (tvConfirmAdd == null) {
                break missingId;
            }
            return new ActivityWalletAuthBinding((LinearLayout) rootView, etId, etName, titleBar, tvConfirmAdd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

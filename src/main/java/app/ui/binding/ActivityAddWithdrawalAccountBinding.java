/*
 * Collects the form views of one inflated layout: four text inputs, a constraint Group, two
 * clickable text views and the included toolbar. inflate produces the tree and passes it to bind,
 * which resolves the ids in declaration order and throws on the first one absent, so a binding
 * either has every field or is never created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import binding.ToolbarBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for activity_add_withdrawal_account: the views its screen looks up.
 */
public final class ActivityAddWithdrawalAccountBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText etAccountZfb;
    public final EditText etId;
    public final EditText etName;
    public final EditText etVerificationCode;
    /**
     * A ConstraintLayout Group controls the visibility of the views it references, so hiding it
     * hides that whole set together rather than a container.
     */
    public final Group gpAuthGroup;
    public final ToolbarBinding titleBar;
    public final TextView tvConfirmAdd;
    public final TextView tvSendCode;

    public ActivityAddWithdrawalAccountBinding(@NonNull LinearLayout rootView, @NonNull EditText etAccountZfb, @NonNull EditText etId, @NonNull EditText etName, @NonNull EditText etVerificationCode, @NonNull Group gpAuthGroup, @NonNull ToolbarBinding titleBar, @NonNull TextView tvConfirmAdd, @NonNull TextView tvSendCode) {
        this.rootView = rootView;
        this.etAccountZfb = etAccountZfb;
        this.etId = etId;
        this.etName = etName;
        this.etVerificationCode = etVerificationCode;
        this.gpAuthGroup = gpAuthGroup;
        this.titleBar = titleBar;
        this.tvConfirmAdd = tvConfirmAdd;
        this.tvSendCode = tvSendCode;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddWithdrawalAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_width and layout_height are ignored until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddWithdrawalAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the call returns the new root rather than the parent;
        // attaching, when asked for, happens below.
        View root = inflater.inflate(R.layout.activity_add_withdrawal_account, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddWithdrawalAccountBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.et_account_zfb;
            // The generic findViewById casts to EditText at assignment, so a view of another type
            // under this id throws ClassCastException rather than the missing-id error.
            EditText etAccountZfb = rootView.findViewById(id);
            if (etAccountZfb == null) {
                break missingId;
            }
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
            id = R.id.et_verification_code;
            EditText etVerificationCode = rootView.findViewById(id);
            if (etVerificationCode == null) {
                break missingId;
            }
            id = R.id.gp_auth_group;
            Group gpAuthGroup = rootView.findViewById(id);
            if (gpAuthGroup == null) {
                break missingId;
            }
            id = R.id.toolbar;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            // The toolbar id names an included layout whose own views are bound by ToolbarBinding
            // before the remaining lookups continue.
            ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);
            id = R.id.tv_confirm_add;
            TextView tvConfirmAdd = rootView.findViewById(id);
            if (tvConfirmAdd == null) {
                break missingId;
            }
            id = R.id.tv_send_code;
            TextView tvSendCode = rootView.findViewById(id);
            if (tvSendCode == null) {
                break missingId;
            }
            return new ActivityAddWithdrawalAccountBinding((LinearLayout) rootView, etAccountZfb, etId, etName, etVerificationCode, gpAuthGroup, titleBar, tvConfirmAdd, tvSendCode);
        }
        // id is the last value assigned before the break, so the message names exactly the view
        // that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

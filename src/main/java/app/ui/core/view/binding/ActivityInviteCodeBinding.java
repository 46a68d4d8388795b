/*
 * Binds the invite-code screen: an input field, a confirm text button, a second text view and an
 * included toolbar with its own nested binding, under a LinearLayout root. Both inflate overloads
 * build the layout and hand its root to bind. bind looks up each required view in turn and throws
 * NullPointerException naming the first one that is absent.
 */
package app.ui.core.view.binding;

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
 * Binding for activity_invite_code: the views its screen looks up.
 */
public final class ActivityInviteCodeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText etCode;
    public final ToolbarBinding titleBar;
    public final TextView tvBtnConfirm;
    public final TextView tvCodeHide;

    public ActivityInviteCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode, @NonNull ToolbarBinding titleBar, @NonNull TextView tvBtnConfirm, @NonNull TextView tvCodeHide) {
        this.rootView = rootView;
        this.etCode = etCode;
        this.titleBar = titleBar;
        this.tvBtnConfirm = tvBtnConfirm;
        this.tvCodeHide = tvCodeHide;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, even when a parent is given; the parent only supplies
        // layout params for the root. Attaching happens explicitly below, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_invite_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInviteCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup, so when that lookup fails the break carries this
            // view's id to the error message.
            id = R.id.et_code;
            EditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }
            // The toolbar is an included layout: its root is found by id and then handed to
            // ToolbarBinding, which binds its children.
            id = R.id.toolbar;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);
            id = R.id.tv_btn_confirm;
            TextView tvBtnConfirm = rootView.findViewById(id);
            if (tvBtnConfirm == null) {
                break missingId;
            }
            id = R.id.tv_code_hide;
            TextView tvCodeHide = rootView.findViewById(id);
            if (tvCodeHide == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout; binding any other root throws
            // ClassCastException.
            return new ActivityInviteCodeBinding((LinearLayout) rootView, etCode, titleBar, tvBtnConfirm, tvCodeHide);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Maps the dialog_level_task_help layout onto typed fields. The inflate overloads build the view
 * tree and hand its root to bind, which looks up four TextViews by ID and passes them, with the
 * root, to the constructor. A binding built through bind always has every field non-null. A view
 * that is not found ends in a NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for dialog_level_task_help: the views its screen looks up.
 */
public final class DialogLevelTaskHelpBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it is given to LinearLayout, so the
     * layout's top element must be one.
     */
    public final LinearLayout rootView;
    public final TextView tvBottom;
    public final TextView tvCenter;
    public final TextView tvConfirm;
    public final TextView tvTitle;

    public DialogLevelTaskHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBottom, @NonNull TextView tvCenter, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvBottom = tvBottom;
        this.tvCenter = tvCenter;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLevelTaskHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent: the root is left detached, and its layout_* attributes are not
        // turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLevelTaskHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so the parent only builds layout params for the
        // root and the explicit addView below does the attaching. attachToParent true therefore
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_level_task_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLevelTaskHelpBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id still holding the ID just searched
        // for, so the code after the block reports exactly that view. Lookups run in field order,
        // so only the first view not found is named.
        missingId:
        {
            id = R.id.tv_bottom;
            TextView tvBottom = rootView.findViewById(id);
            if (tvBottom == null) {
                break missingId;
            }
            id = R.id.tv_center;
            TextView tvCenter = rootView.findViewById(id);
            if (tvCenter == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            return new DialogLevelTaskHelpBinding((LinearLayout) rootView, tvBottom, tvCenter, tvConfirm, tvTitle);
        }
        // Example: if tv_center is absent, id is R.id.tv_center and the message ends with its full
        // resource name in the form package:id/tv_center.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

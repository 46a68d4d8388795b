/*
 * Holds the views of the dialog_gps_setting layout: a LinearLayout root and two TextViews,
 * tvCancel and tvConfirm. inflate builds the tree and passes it to bind. bind looks up both views
 * by ID and either returns a complete binding or throws a NullPointerException naming the first
 * missing ID.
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
 * Binding for dialog_gps_setting: the views its screen looks up.
 */
public final class DialogGpsSettingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvCancel;
    public final TextView tvConfirm;

    public DialogGpsSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGpsSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGpsSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the root, because false is passed for
        // attaching. The addView below attaches when asked and needs a non-null parent then.
        View root = inflater.inflate(R.layout.dialog_gps_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGpsSettingBinding bind(@NonNull View rootView) {
        int id;
        // id holds the ID being searched, so leaving this block early keeps the failing one. For
        // example, if tv_cancel is missing, tv_confirm is never looked up and the message names
        // tv_cancel.
        missingId:
        {
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }
            // Reached only when both lookups succeed. The cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new DialogGpsSettingBinding((LinearLayout) rootView, tvCancel, tvConfirm);
        }
        // Turns the numeric ID left by the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

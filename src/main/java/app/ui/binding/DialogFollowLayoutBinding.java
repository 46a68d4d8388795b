/*
 * Holds the views of the dialog_follow_layout layout: a LinearLayout root and three TextViews,
 * tvCancel, tvConfirm and tvName. inflate builds the tree and passes it to bind. bind looks up
 * each TextView by ID in that order and returns a binding only when all three exist, throwing a
 * NullPointerException naming the first missing one otherwise.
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
 * Binding for dialog_follow_layout: the views its screen looks up.
 */
public final class DialogFollowLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvName;

    public DialogFollowLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false. The root is neither attached nor given layout params
        // from any container until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFollowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here. Attaching happens in the addView
        // below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_follow_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFollowLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID into id first, and a null result breaks out of this block. For
        // example, if tv_cancel and tv_confirm are found but tv_name is not, id ends as
        // R.id.tv_name and that name goes into the message.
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
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            // Reached only when all three lookups succeed. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new DialogFollowLayoutBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvName);
        }
        // Runs only after a failed lookup, and translates the numeric ID in id into its resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

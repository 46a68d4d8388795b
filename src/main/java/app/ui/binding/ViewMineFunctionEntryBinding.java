/*
 * Wraps an already built Mine function-entry view. bind finds its title, description and icon
 * beneath the root and returns them with the root cast to ConstraintLayout. There is no inflate
 * here, so bind works on whatever view the caller passes. It fails with a NullPointerException
 * naming the first of the three IDs not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for view_mine_function_entry: a Mine entry's icon, title and description.
 */
public final class ViewMineFunctionEntryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView tvFunctionTitle;
    public final TextView tvFunctionDesc;
    /**
     * Held as a plain View, so any view type with ID v_function_icon is accepted.
     */
    public final View vFunctionIcon;

    public ViewMineFunctionEntryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFunctionTitle, @NonNull TextView tvFunctionDesc, @NonNull View vFunctionIcon) {
        this.rootView = rootView;
        this.tvFunctionTitle = tvFunctionTitle;
        this.tvFunctionDesc = tvFunctionDesc;
        this.vFunctionIcon = vFunctionIcon;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The view itself is the root: its layout was inflated into it before binding.
     */
    @NonNull
    public static ViewMineFunctionEntryBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned only inside each failing branch, unlike the dialog bindings. Java still
        // treats it as definitely assigned after the block, because the only way out without
        // returning is one of these breaks.
        missingId:
        {
            TextView tvFunctionTitle = rootView.findViewById(R.id.tv_function_title);
            if (tvFunctionTitle == null) {
                id = R.id.tv_function_title;
                break missingId;
            }
            TextView tvFunctionDesc = rootView.findViewById(R.id.tv_function_desc);
            if (tvFunctionDesc == null) {
                id = R.id.tv_function_desc;
                break missingId;
            }
            View vFunctionIcon = rootView.findViewById(R.id.v_function_icon);
            if (vFunctionIcon == null) {
                id = R.id.v_function_icon;
                break missingId;
            }
            return new ViewMineFunctionEntryBinding((ConstraintLayout) rootView, tvFunctionTitle, tvFunctionDesc, vFunctionIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

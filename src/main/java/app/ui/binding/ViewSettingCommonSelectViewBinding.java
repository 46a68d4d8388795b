/*
 * Wraps an already built select-option view. bind finds its name TextView and selection icon under
 * the root and returns them with the root cast to ConstraintLayout. If either view is not found,
 * bind throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for view_setting_common_select_view: an option's name and its selected mark.
 */
public final class ViewSettingCommonSelectViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView tvSelectName;
    /**
     * A plain View, so bind accepts any view type found under v_select_icon.
     */
    public final View vSelectIcon;

    public ViewSettingCommonSelectViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSelectName, @NonNull View vSelectIcon) {
        this.rootView = rootView;
        this.tvSelectName = tvSelectName;
        this.vSelectIcon = vSelectIcon;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The view itself is the root: its layout was inflated into it before binding.
     */
    @NonNull
    public static ViewSettingCommonSelectViewBinding bind(@NonNull View rootView) {
        int id;
        // tv_select_name is checked first, so when both views are absent the message names it, not
        // v_select_icon.
        missingId:
        {
            TextView tvSelectName = rootView.findViewById(R.id.tv_select_name);
            if (tvSelectName == null) {
                id = R.id.tv_select_name;
                break missingId;
            }
            View vSelectIcon = rootView.findViewById(R.id.v_select_icon);
            if (vSelectIcon == null) {
                id = R.id.v_select_icon;
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // both children were found.
            return new ViewSettingCommonSelectViewBinding((ConstraintLayout) rootView, tvSelectName, vSelectIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

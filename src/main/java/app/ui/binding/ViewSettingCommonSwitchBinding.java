/*
 * Holds the views of a settings row made of a title text and a switch icon, found once in a layout
 * that the caller has already inflated. bind() looks up the title first and then the icon, and
 * stops at the first one that is absent. It then throws NullPointerException with that view's
 * resource name. When both views are found, the root itself is cast to ConstraintLayout, so a root
 * of any other type fails with ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for view_setting_common_switch: a settings row's title and switch icon.
 */
public final class ViewSettingCommonSwitchBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView tvSwitchName;
    public final View vSwitchIcon;

    public ViewSettingCommonSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSwitchName, @NonNull View vSwitchIcon) {
        this.rootView = rootView;
        this.tvSwitchName = tvSwitchName;
        this.vSwitchIcon = vSwitchIcon;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The view itself is the root: its layout was inflated into it before binding.
     */
    @NonNull
    public static ViewSettingCommonSwitchBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup leave with its id set. The single throw after
        // the block then reports whichever view was missing first; only a complete set of views
        // returns from inside.
        missingId:
        {
            TextView tvSwitchName = rootView.findViewById(R.id.tv_switch_name);
            if (tvSwitchName == null) {
                id = R.id.tv_switch_name;
                break missingId;
            }
            View vSwitchIcon = rootView.findViewById(R.id.v_switch_icon);
            if (vSwitchIcon == null) {
                id = R.id.v_switch_icon;
                break missingId;
            }
            return new ViewSettingCommonSwitchBinding((ConstraintLayout) rootView, tvSwitchName, vSwitchIcon);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

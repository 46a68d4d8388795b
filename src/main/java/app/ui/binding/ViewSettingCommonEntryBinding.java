/*
 * Wraps an already built settings row. bind looks up the name, subtitle, status and icon views
 * under the given root and returns them with the root as a ConstraintLayout. No inflate is
 * offered, and a row lacking any of the four views makes bind throw a NullPointerException naming
 * the first ID not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for view_setting_common_entry: a settings row's title, subtitle, status and icon.
 */
public final class ViewSettingCommonEntryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView tvEntryName;
    public final TextView tvEntrySubtitle;
    public final TextView tvEntryStatus;
    /**
     * Typed only as View, so the icon's concrete class is not constrained here.
     */
    public final View vEntryIcon;

    public ViewSettingCommonEntryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvEntryName, @NonNull TextView tvEntrySubtitle, @NonNull TextView tvEntryStatus, @NonNull View vEntryIcon) {
        this.rootView = rootView;
        this.tvEntryName = tvEntryName;
        this.tvEntrySubtitle = tvEntrySubtitle;
        this.tvEntryStatus = tvEntryStatus;
        this.vEntryIcon = vEntryIcon;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The view itself is the root: its layout was inflated into it before binding.
     */
    @NonNull
    public static ViewSettingCommonEntryBinding bind(@NonNull View rootView) {
        int id;
        // Every break sets id just before leaving, which makes id definitely assigned at the
        // throw. A new lookup needs the same assignment in its branch.
        missingId:
        {
            TextView tvEntryName = rootView.findViewById(R.id.tv_entry_name);
            if (tvEntryName == null) {
                id = R.id.tv_entry_name;
                break missingId;
            }
            TextView tvEntrySubtitle = rootView.findViewById(R.id.tv_entry_subtitle);
            if (tvEntrySubtitle == null) {
                id = R.id.tv_entry_subtitle;
                break missingId;
            }
            TextView tvEntryStatus = rootView.findViewById(R.id.tv_entry_status);
            if (tvEntryStatus == null) {
                id = R.id.tv_entry_status;
                break missingId;
            }
            View vEntryIcon = rootView.findViewById(R.id.v_entry_icon);
            if (vEntryIcon == null) {
                id = R.id.v_entry_icon;
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ViewSettingCommonEntryBinding((ConstraintLayout) rootView, tvEntryName, tvEntrySubtitle, tvEntryStatus, vEntryIcon);
        }
        // Example: a row without only tv_entry_status passes two checks and breaks with id =
        // R.id.tv_entry_status, and that name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

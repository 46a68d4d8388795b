/*
 * Binds a layout holding one switch row and the toolbar. The lookup goes switch first and toolbar
 * second, so if both ids are absent the exception names switch_view; the object exists only after
 * both are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import binding.ToolbarBinding;
import com.alsarex.brand.garromex.setting.view.SettingCommonSwitchView;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for activity_edit_lgbtq: the views its screen looks up.
 */
public final class ActivityEditLgbtqBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Typed as SettingCommonSwitchView; a view of another class under switch_view makes the lookup
     * throw ClassCastException.
     */
    public final SettingCommonSwitchView switchView;
    public final ToolbarBinding titleBar;

    public ActivityEditLgbtqBinding(@NonNull LinearLayout rootView, @NonNull SettingCommonSwitchView switchView, @NonNull ToolbarBinding titleBar) {
        this.rootView = rootView;
        this.switchView = switchView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditLgbtqBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree; the caller attaches it, commonly by
        // setContentView(binding.getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditLgbtqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_lgbtq, parent, false);
        // Adding the root by hand rather than passing true to the inflater keeps bind working on
        // the root, since an attached inflate returns the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditLgbtqBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.switch_view;
            SettingCommonSwitchView switchView = rootView.findViewById(id);
            if (switchView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);
            return new ActivityEditLgbtqBinding((LinearLayout) rootView, switchView, titleBar);
        }
        // The message carries the full resource name of the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

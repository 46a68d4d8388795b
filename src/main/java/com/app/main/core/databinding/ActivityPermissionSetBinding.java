/*
 * Binds the permission-settings screen: three SettingCommonSwitchView rows for album, camera and
 * location, plus the included toolbar. inflate builds R.layout.activity_permission_set and
 * forwards the root to bind. bind looks up the three rows first and the toolbar last, wraps the
 * toolbar view in a ToolbarBinding, and constructs the binding only after all four are found. The
 * first missing id is turned into its resource name and thrown.
 */
package com.app.main.core.databinding;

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
 * Binding for activity_permission_set: the views its screen looks up.
 */
public final class ActivityPermissionSetBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SettingCommonSwitchView scsvPermissionAlbum;
    public final SettingCommonSwitchView scsvPermissionCamera;
    public final SettingCommonSwitchView scsvPermissionLocation;
    /**
     * Holds a nested binding for the view with id toolbar, not the toolbar view itself.
     */
    public final ToolbarBinding titleBar;

    public ActivityPermissionSetBinding(@NonNull LinearLayout rootView, @NonNull SettingCommonSwitchView scsvPermissionAlbum, @NonNull SettingCommonSwitchView scsvPermissionCamera, @NonNull SettingCommonSwitchView scsvPermissionLocation, @NonNull ToolbarBinding titleBar) {
        this.rootView = rootView;
        this.scsvPermissionAlbum = scsvPermissionAlbum;
        this.scsvPermissionCamera = scsvPermissionCamera;
        this.scsvPermissionLocation = scsvPermissionLocation;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; a non-null parent still supplies layout params, and
        // attaching is done next by addView.
        View root = inflater.inflate(R.layout.activity_permission_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionSetBinding bind(@NonNull View rootView) {
        // Tracks the id being searched. For example, with the camera row absent, bind stops after
        // the album row and reports scsv_permission_camera, never reaching location or toolbar.
        int id;
        missingId:
        {
            id = R.id.scsv_permission_album;
            SettingCommonSwitchView scsvPermissionAlbum = rootView.findViewById(id);
            if (scsvPermissionAlbum == null) {
                break missingId;
            }
            id = R.id.scsv_permission_camera;
            SettingCommonSwitchView scsvPermissionCamera = rootView.findViewById(id);
            if (scsvPermissionCamera == null) {
                break missingId;
            }
            id = R.id.scsv_permission_location;
            SettingCommonSwitchView scsvPermissionLocation = rootView.findViewById(id);
            if (scsvPermissionLocation == null) {
                break missingId;
            }
            id = R.id.toolbar;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            // Runs only after the toolbar view is found and is the last step before construction,
            // so the nested binding exists whenever this binding does.
            ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);
            return new ActivityPermissionSetBinding((LinearLayout) rootView, scsvPermissionAlbum, scsvPermissionCamera, scsvPermissionLocation, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view shows up at bind time as an exception carrying its name, not as a null
        // field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

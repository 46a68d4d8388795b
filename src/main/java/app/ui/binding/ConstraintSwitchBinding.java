/*
 * Gives typed access to a ConstraintLayout screen that holds a SettingCommonSwitchView and a
 * nested ToolbarBinding. The constructor stores them, and getRoot returns the root for the caller
 * to display.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;
import com.alsarex.brand.garromex.setting.view.SettingCommonSwitchView;

public final class ConstraintSwitchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SettingCommonSwitchView appBar;

    /**
     * This is a nested binding rather than a View, so the toolbar's child views are reached
     * through its own fields.
     */
    @NonNull
    public final ToolbarBinding coordinator;

    public ConstraintSwitchBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SettingCommonSwitchView appBar,
            @NonNull ToolbarBinding coordinator,
            @NonNull TextView divider) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.coordinator = coordinator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

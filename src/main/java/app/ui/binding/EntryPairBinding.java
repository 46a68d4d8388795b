/*
 * Holds the root, two setting entry views and the toolbar binding of one settings screen, all
 * given to the constructor and kept unchanged in public final fields. Because titleBar is kept,
 * callers can reach the toolbar through this binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;
import com.alsarex.brand.garromex.setting.view.SettingCommonEntryView;

public final class EntryPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SettingCommonEntryView entryFirst;

    @NonNull
    public final SettingCommonEntryView entrySecond;

    @NonNull
    public final ToolbarBinding titleBar;

    /**
     * changeEmailLayout is stored as entryFirst and changePhoneLayout as entrySecond.
     */
    public EntryPairBinding(@NonNull ConstraintLayout rootView, @NonNull SettingCommonEntryView changeEmailLayout, @NonNull SettingCommonEntryView changePhoneLayout, @NonNull ToolbarBinding titleBar) {
        this.rootView = rootView;
        this.entryFirst = changeEmailLayout;
        this.entrySecond = changePhoneLayout;
        this.titleBar = titleBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

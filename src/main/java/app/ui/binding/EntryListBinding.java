/*
 * Exposes three SettingCommonEntryView rows and a nested ToolbarBinding from a ConstraintLayout
 * screen, assigned once by the constructor; getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;
import com.alsarex.brand.garromex.setting.view.SettingCommonEntryView;

// 条目列表布局绑定
public final class EntryListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SettingCommonEntryView entryInputSecurity;

    @NonNull
    public final SettingCommonEntryView entryInputSystem;

    /**
     * This is a third entry row of the same type as entryInputSecurity; which view lands here
     * depends only on argument position.
     */
    @NonNull
    public final SettingCommonEntryView entryInputSecurity2;

    @NonNull
    public final ToolbarBinding coordinator;

    /**
     * The three entry views are positional: entryInputSecurity, entryInputSystem, then
     * entryInputSecurity2. Passing them in another order compiles and mislabels the rows.
     */
    public EntryListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SettingCommonEntryView entryInputSecurity,
            @NonNull SettingCommonEntryView entryInputSystem,
            @NonNull SettingCommonEntryView entryInputSecurity2,
            @NonNull ToolbarBinding coordinator) {
        this.rootView = rootView;
        this.entryInputSecurity = entryInputSecurity;
        this.entryInputSystem = entryInputSystem;
        this.entryInputSecurity2 = entryInputSecurity2;
        this.coordinator = coordinator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

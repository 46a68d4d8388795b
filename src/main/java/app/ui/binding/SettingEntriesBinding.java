/*
 * Holds three setting entry views, the toolbar binding and a tip text for one screen. The
 * constructor keeps these five views plus the root in public final fields and discards the
 * LinearLayout and RelativeLayout it is also given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;
import com.alsarex.brand.garromex.setting.view.SettingCommonEntryView;

public final class SettingEntriesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SettingCommonEntryView entryFirst;

    @NonNull
    public final SettingCommonEntryView entrySecond;

    @NonNull
    public final SettingCommonEntryView entryThird;

    @NonNull
    public final ToolbarBinding titleBar;

    @NonNull
    public final TextView tipText;

    /**
     * For every kept view, argument and field names match, so entryFirst, entrySecond and
     * entryThird keep their order. reservationsOneInfo and editInfoLayout are the two dropped
     * arguments, and no field leads to them.
     */
    public SettingEntriesBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout reservationsOneInfo, @NonNull RelativeLayout editInfoLayout, @NonNull SettingCommonEntryView entryFirst, @NonNull SettingCommonEntryView entrySecond, @NonNull SettingCommonEntryView entryThird, @NonNull ToolbarBinding titleBar, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.entryFirst = entryFirst;
        this.entrySecond = entrySecond;
        this.entryThird = entryThird;
        this.titleBar = titleBar;
        this.tipText = tipText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

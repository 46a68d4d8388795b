/*
 * Binds a constraint-layout root to three SettingCommonSwitchView views and a nested toolbar
 * binding, all final and set once in the constructor; callers read each switch through its own
 * field.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ToolbarBinding;

import com.alsarex.brand.garromex.setting.view.SettingCommonSwitchView;

public final class SwitchSettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SettingCommonSwitchView firstSwitch;
    public final SettingCommonSwitchView secondSwitch;
    public final SettingCommonSwitchView thirdSwitch;
    public final ToolbarBinding toolbar;

    /**
     * The three switch arguments are assigned in the order given, so call sites decide which
     * becomes firstSwitch, secondSwitch and thirdSwitch.
     */
    public SwitchSettingsBinding(ConstraintLayout constraintLayout, SettingCommonSwitchView settingCommonSwitchView, SettingCommonSwitchView settingCommonSwitchView2, SettingCommonSwitchView settingCommonSwitchView3, ToolbarBinding toolbarBinding) {
        this.root = constraintLayout;
        this.firstSwitch = settingCommonSwitchView;
        this.secondSwitch = settingCommonSwitchView2;
        this.thirdSwitch = settingCommonSwitchView3;
        this.toolbar = toolbarBinding;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

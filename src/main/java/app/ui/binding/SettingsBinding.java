/*
 * Gives typed access to a ConstraintLayout screen made of six SettingCommonEntryView rows, one
 * SettingCommonSwitchView, a toolbar sub-binding and TextViews. The caller looks up each view and
 * passes it to the constructor. Each row is then reached through its own field, and getRoot
 * returns the layout to display.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;
import com.alsarex.brand.garromex.setting.view.SettingCommonEntryView;
import com.alsarex.brand.garromex.setting.view.SettingCommonSwitchView;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SettingCommonEntryView entryProfile;

  @NonNull
  public final SettingCommonEntryView entryPassword;

  @NonNull
  public final SettingCommonEntryView entryPrivacy;

  @NonNull
  public final SettingCommonEntryView entryNotice;

  @NonNull
  public final SettingCommonEntryView entryAbout;

  @NonNull
  public final SettingCommonEntryView entryLogout;

  @NonNull
  public final SettingCommonSwitchView switchItem;

  @NonNull
  public final ToolbarBinding statusView;

  @NonNull
  public final TextView versionText;

  /**
   * The six entry rows share a type and come in a fixed order (profile, password, privacy, notice,
   * about, logout). A swapped argument compiles but makes that field point at the wrong row.
   */
  public SettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingCommonEntryView entryProfile,
      @NonNull SettingCommonEntryView entryPassword,
      @NonNull SettingCommonEntryView entryPrivacy,
      @NonNull SettingCommonEntryView entryNotice,
      @NonNull SettingCommonEntryView entryAbout,
      @NonNull SettingCommonEntryView entryLogout,
      @NonNull SettingCommonSwitchView switchItem,
      @NonNull ToolbarBinding  statusView, @NonNull TextView titleText, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.entryProfile = entryProfile;
    this.entryPassword = entryPassword;
    this.entryPrivacy = entryPrivacy;
    this.entryNotice = entryNotice;
    this.entryAbout = entryAbout;
    this.entryLogout = entryLogout;
    this.switchItem = switchItem;
    this.statusView = statusView;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

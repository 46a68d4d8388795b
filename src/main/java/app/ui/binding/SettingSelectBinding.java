/*
 * Binds a screen with two SettingCommonSelectView rows and a toolbar sub-binding under a
 * ConstraintLayout root. The caller supplies all four parts through the constructor, and each is
 * kept as a public final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;
import com.alsarex.brand.garromex.setting.view.SettingCommonSelectView;

public final class SettingSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SettingCommonSelectView selectFirst;

  @NonNull
  public final SettingCommonSelectView selectSecond;

  @NonNull
  public final ToolbarBinding statusView;

  /**
   * selectFirst and selectSecond share a type, so which row each field holds depends only on the
   * argument order the caller uses.
   */
  public SettingSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingCommonSelectView selectFirst,
      @NonNull SettingCommonSelectView selectSecond,
      @NonNull ToolbarBinding  statusView) {
    this.rootView = rootView;
    this.selectFirst = selectFirst;
    this.selectSecond = selectSecond;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

/*
 * Wraps a page rooted in a ConstraintLayout that embeds a RefreshListBinding, kept as contentView,
 * and a toolbar binding that the constructor drops. The list and refresh views are reached through
 * contentView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ToolbarBinding;

import androidx.viewbinding.ViewBinding;

import binding.RefreshListBinding;

public final class WrapperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RefreshListBinding contentView;

  public WrapperBinding(@NonNull ConstraintLayout rootView, @NonNull RefreshListBinding contentView,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

/*
 * Wraps a layout rooted in a ConstraintLayout whose title TextView is the only child it keeps. The
 * ToolbarBinding given to the constructor is accepted but not stored, so its views cannot be
 * reached here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ToolbarBinding;

import androidx.viewbinding.ViewBinding;

public final class TitleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  public TitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Wraps a ConstraintLayout root with two TextViews reachable as fields. The caller passes these,
 * along with the layout's other child views, to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * titleText is the fourth argument and subtitleText the sixth, with another TextView between
   * them, so argument order decides which text each field holds.
   */
  public SimpleTextBinding(@NonNull ConstraintLayout rootView, @NonNull View iconView,
      @NonNull View dividerView, @NonNull TextView titleText, @NonNull TextView infoText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

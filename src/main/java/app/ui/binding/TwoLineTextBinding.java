/*
 * Wraps a ConstraintLayout root and exposes two TextViews as fields. The caller supplies those,
 * together with the layout's other views, to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoLineTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * titleText and subtitleText are the fourth and fifth arguments, after two View slots and before
   * two more TextViews, so argument order alone fixes which view each field holds.
   */
  public TwoLineTextBinding(@NonNull ConstraintLayout rootView, @NonNull View leftLine,
      @NonNull View rightLine, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView footerText, @NonNull TextView countText) {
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

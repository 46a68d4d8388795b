/*
 * Keeps typed handles to the views of a screen built from a Banner carousel, a LinearLayout
 * container, a NestedScrollView, two nested ConstraintLayouts and several TextViews under a
 * ConstraintLayout root. A caller looks up each child and passes it in through the constructor.
 * Because the fields are final, the set of views is fixed for the binding's lifetime, and getRoot
 * returns the root passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.library.common.view.ShapeTextView;
import com.youth.banner.Banner;

public final class BannerHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView detailText;

  /**
   * Takes fourteen views in a fixed order. After scrollView come five TextView slots in a row
   * (title, subtitle, price, count, detail), so a mix-up in call order compiles but shows text in
   * the wrong view.
   */
  public BannerHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView actionButton,
      @NonNull LinearLayout container, @NonNull Banner banner,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull TextView footerText, @NonNull View bottomDivider, @NonNull NestedScrollView scrollView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText,
      @NonNull TextView countText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.banner = banner;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.countText = countText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the outer ConstraintLayout, the view to attach when this layout is shown.
    return rootView;
  }

}

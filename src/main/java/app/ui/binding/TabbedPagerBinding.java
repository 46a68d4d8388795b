/*
 * Binds a CoordinatorLayout screen with an AppBarLayout, two RoundedImageViews, a nested
 * CoordinatorLayout, a TabLayout, a ViewPager2, four TextViews and a ShapeTextView button. The
 * caller finds every view and hands it to the constructor. The binding only stores references, so
 * pairing tabs with pager pages and filling the header text happen in the code that reads these
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.library.common.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class TabbedPagerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final RoundedImageView backgroundImage;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Two RoundedImageView slots (cover, background) and four TextView slots (title, subtitle, info,
   * count) are ordered by position only. A wrong call order compiles but sends images and text to
   * the wrong views.
   */
  public TabbedPagerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RoundedImageView coverImage, @NonNull RoundedImageView backgroundImage,
      @NonNull LinearLayout headerLayout, @NonNull CoordinatorLayout contentLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView infoText, @NonNull TextView countText,
      @NonNull ShapeTextView actionButton, @NonNull View divider, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coverImage = coverImage;
    this.backgroundImage = backgroundImage;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.infoText = infoText;
    this.countText = countText;
    this.actionButton = actionButton;
    this.divider = divider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

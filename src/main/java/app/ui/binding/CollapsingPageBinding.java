/*
 * Exposes the views of a page rooted in a CoordinatorLayout: an app bar, cover and avatar images,
 * back, badge and share icons, title, subtitle, price and description texts, a follow button, a
 * TabLayout and a ViewPager2. The caller builds the views and passes all nineteen to the
 * constructor, which keeps fifteen of them in public final fields for filling the header and
 * driving the tabs and pages.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.library.common.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CollapsingPageBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView shareImage;

  /**
   * Set from the constructor's actionButton argument, so this shaped button has no field named
   * actionButton.
   */
  @NonNull
  public final ShapeTextView followButton;

  @NonNull
  public final TextView titleText;

  /**
   * Nothing in this class links this pager to tabLayout; any pairing happens in the code that uses
   * the binding.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The constructor drops iconImage, headerText, toolbar and titleImage, so the MaterialToolbar
   * and those three views have no field here. Every other argument goes to the field of the same
   * name, except actionButton, which becomes followButton.
   */
  public CollapsingPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RoundedImageView coverImage,
      @NonNull ImageView backImage, @NonNull ImageView iconImage,
      @NonNull ImageView badgeImage, @NonNull CoordinatorLayout contentLayout,
      @NonNull ShapeTextView actionButton, @NonNull TabLayout tabLayout,
      @NonNull TextView headerText, @NonNull MaterialToolbar toolbar,
      @NonNull ImageView titleImage, @NonNull RoundedImageView avatarImage,
      @NonNull ImageView shareImage, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView priceText,
      @NonNull TextView descriptionText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coverImage = coverImage;
    this.backImage = backImage;
    this.badgeImage = badgeImage;
    this.contentLayout = contentLayout;
    this.followButton = actionButton;
    this.tabLayout = tabLayout;
    this.avatarImage = avatarImage;
    this.shareImage = shareImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

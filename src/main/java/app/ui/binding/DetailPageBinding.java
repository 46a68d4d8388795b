package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import com.library.common.view.ShapeTextView;

/**
 * Several fields are filled from parameters with other names, so a field's name does not match the
 * view it holds.
 */
public final class DetailPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final ShapeTextView buyButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShapeTextView followButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  public DetailPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull ShapeTextView actionText,
      @NonNull ConstraintLayout backButton, @NonNull ConstraintLayout coverLayout,
      @NonNull ImageView coverImage, @NonNull ImageView coverOverlay,
      @NonNull LinearLayout tagLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView titleStatus, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView priceText, @NonNull ShapeTextView buyButton, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    // headerLayout holds the view passed as backButton.
    this.headerLayout = backButton;
    this.coverImage = coverImage;
    this.priceText = priceText;
    // infoLayout holds the view passed as coverLayout.
    this.infoLayout = coverLayout;
    this.subtitleText = subtitleText;
    this.tagLayout = tagLayout;
    this.buyButton = buyButton;
    this.scrollView = scrollView;
    // followButton holds the view passed as actionText; actionBar, coverOverlay and titleStatus
    // are not kept.
    this.followButton = actionText;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

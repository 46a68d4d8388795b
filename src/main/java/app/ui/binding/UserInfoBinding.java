/*
 * Holds a ConstraintLayout root with three RoundedImageViews, an ImageView, a nested
 * ConstraintLayout and four TextViews. The caller looks up each view and passes it to the
 * constructor, which stores every argument as a public final field. getRoot returns the root for
 * attaching or showing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class UserInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final RoundedImageView thumbnailImage;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  /**
   * avatarImage, coverImage and thumbnailImage are all RoundedImageView, with badgeImage between
   * the second and third, and four TextViews close the list. The call must follow this order or
   * images and text land in the wrong fields.
   */
  public UserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull RoundedImageView coverImage,
      @NonNull ImageView badgeImage, @NonNull RoundedImageView thumbnailImage,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView nameText,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.thumbnailImage = thumbnailImage;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

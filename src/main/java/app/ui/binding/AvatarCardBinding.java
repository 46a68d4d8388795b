/*
 * Holds a ConstraintLayout root and six child views (one RoundedImageView, two ImageViews, a
 * nested ConstraintLayout and two TextViews) so callers can fill them directly. It does no lookup
 * of its own. Whoever creates it finds each view and passes it to the constructor, and getRoot
 * returns the root given there.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class AvatarCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Every argument is stored as given. The two ImageView slots and the two TextView slots cannot
   * be told apart by type, so the caller's argument order alone decides which field holds which
   * view.
   */
  public AvatarCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull ImageView iconImage,
      @NonNull ImageView badgeImage, @NonNull ConstraintLayout infoLayout,
      @NonNull TextView nameText, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;
import com.library.common.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Exposes only the root, the action button and the avatar of a profile header.
 */
public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final RoundedImageView avatarImage;

  /**
   * The other seven arguments, the nested ToolbarBinding among them, are accepted but never stored
   * in any field.
   */
  public ProfileHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView actionButton, @NonNull RoundedImageView avatarImage,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView nameText,
      @NonNull TextView subtitleText, @NonNull ToolbarBinding toolbar, @NonNull TextView countText,
      @NonNull TextView levelText, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root given to the constructor.
    return rootView;
  }
}

/*
 * Gives typed access to the views of a row rooted in a LinearLayout (avatar, icon, name, tag
 * button and time), so callers fill the row without searching for views again; getRoot returns the
 * LinearLayout for attaching the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.library.common.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AvatarItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ShapeTextView tagButton;

  @NonNull
  public final TextView timeText;

  /**
   * The arguments come in a different order from the fields, but each goes to the field of the
   * same name, and all six are kept.
   */
  public AvatarItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull RoundedImageView avatarImage, @NonNull ShapeTextView tagButton,
      @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.avatarImage = avatarImage;
    this.tagButton = tagButton;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

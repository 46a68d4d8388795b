/*
 * Wraps a screen rooted in a ConstraintLayout that holds a single ImageView, pictureImage, for the
 * caller to load. getRoot returns the ConstraintLayout passed in, for use as the content view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImagePageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView pictureImage;

  public ImagePageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pictureImage) {
    this.rootView = rootView;
    this.pictureImage = pictureImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

/*
 * Binds a page rooted in a ConstraintLayout that holds two images and a title text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

public final class GuidedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView titleText;
  /**
   * Only firstImage, secondImage and titleText are kept. The Guideline and the ImageViews named
   * descText and backImage are accepted and dropped, so code needing them must look them up under
   * getRoot.
   */
  public GuidedBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
                         @NonNull ImageView descText, @NonNull ImageView firstImage,
                         @NonNull ImageView backImage, @NonNull ImageView secondImage,
                         @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

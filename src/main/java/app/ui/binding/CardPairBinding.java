/*
 * Groups the two images and the inner card layout of a view rooted in a ConstraintLayout, so code
 * can set both pictures directly. Every constructor argument is stored unchanged. getRoot returns
 * the outer rootView, not cardLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CardPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView secondImage;

  public CardPairBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage,
      @NonNull ConstraintLayout cardLayout, @NonNull ImageView secondImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.cardLayout = cardLayout;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Wraps a layout whose root is a CardView and exposes its action button, subtitle and description
 * for the caller to fill. The constructor also takes a NestedScrollView and a title TextView but
 * keeps neither, so code needing them must look them up under getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import com.library.common.view.ShapeTextView;

public final class CardDetailBinding implements ViewBinding {
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  public CardDetailBinding(@NonNull CardView rootCard, @NonNull NestedScrollView scrollView,
      @NonNull ShapeTextView actionButton, @NonNull TextView descriptionText,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootCard = rootCard;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootCard;
  }

}

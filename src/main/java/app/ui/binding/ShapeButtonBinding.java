package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ToolbarBinding;

import androidx.viewbinding.ViewBinding;

import com.library.common.view.ShapeTextView;

/**
 * Only the action button is stored; backImage, toolbar, countText and timeText are accepted and
 * discarded.
 */
public final class ShapeButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView actionButton;

  public ShapeButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull ToolbarBinding toolbar,
      @NonNull ShapeTextView actionButton, @NonNull TextView countText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Inflates R.layout.activity_authentic_review and keeps only its root and its shaped action
 * button. bind finds a back image, a toolbar, the button and two texts, but the constructor stores
 * only rootView and actionButton.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import com.alsarex.cn.brand_union.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ToolbarBinding;

import androidx.viewbinding.ViewBinding;

import com.library.common.view.ShapeTextView;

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

  /** Inflates activity_authentic_review; each view is looked up by its id and handed in constructor order. */
  @NonNull
  public static ShapeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is returned unattached, and the caller
    // adds getRoot to its container.
    return bind(inflater.inflate(R.layout.activity_authentic_review, null, false));
  }

  @NonNull
  public static ShapeButtonBinding bind(@NonNull View rootView) {
    // The toolbar view is wrapped with ToolbarBinding.bind before the constructor runs, so that
    // call happens on every bind even though its result is dropped. The cast needs a
    // ConstraintLayout root, and the other lookups are passed on unchecked.
    return new ShapeButtonBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.back_image),
        ToolbarBinding.bind(rootView.findViewById(R.id.toolbar)),
        rootView.findViewById(R.id.action_button),
        rootView.findViewById(R.id.count_text),
        rootView.findViewById(R.id.time_text));
  }

}

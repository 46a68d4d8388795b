/*
 * Holds typed references to the views of one ConstraintLayout-rooted layout so callers reach them
 * without repeated lookups. The static bind takes an already inflated root, resolves each child by
 * id and passes them to the constructor. getRoot then returns that same root, which is what
 * callers attach to a parent or set as content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsarex.cn.brand_union.R;
import com.library.common.view.ShapeTextView;

public final class ActionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  /**
   * Arguments are matched by position only, and bind must pass its looked-up views in exactly this
   * order. Several slots share the TextView type, so swapping two of them still compiles but puts
   * each field on the wrong view.
   */
  public ActionItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView prefixText,
      @NonNull ShapeTextView actionButton, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout given to the constructor, as the ViewBinding interface
    // requires.
    return rootView;
  }

  /** Binds the share dialog's layout; each view is looked up by its id. */
  @NonNull
  public static ActionItemBinding bind(@NonNull View rootView) {
    // The root cast throws ClassCastException unless the layout's top view is a ConstraintLayout.
    // Each findViewById result is cast to its parameter's type at the call.
    return new ActionItemBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.prefix_text),
        rootView.findViewById(R.id.action_button), rootView.findViewById(R.id.title_text),
        rootView.findViewById(R.id.subtitle_text), rootView.findViewById(R.id.value_text));
  }

}

/*
 * Keeps the root LinearLayout, a title TextView and a shaped action button of one caption layout
 * together, so callers set text and clicks through fields. Every constructor argument is stored as
 * given, and getRoot returns that LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.library.common.view.ShapeTextView;

public final class CaptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeTextView actionButton;

  public CaptionBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView actionButton,
                         @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

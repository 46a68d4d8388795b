/*
 * Holds a LinearLayout root with an ImageView, a ShapeTextView and four TextViews. The caller
 * finds those views and passes them to the constructor, which keeps every argument as a public
 * final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.library.common.view.ShapeTextView;

public final class ListItemSummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  /**
   * Four TextView slots follow one another (title, subtitle, time, status), so the call's argument
   * order alone decides which text each shows.
   */
  public ListItemSummaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull ShapeTextView actionButton, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView timeText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

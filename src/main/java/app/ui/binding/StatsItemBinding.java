/*
 * Holds the four TextViews of a row rooted in a LinearLayout (name, value, unit and date), so a
 * caller can fill one statistic per row. Every constructor argument is stored in the field of the
 * same name, and getRoot returns the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class StatsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView dateText;

  public StatsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
                             @NonNull TextView valueText, @NonNull TextView unitText,
                             @NonNull TextView dateText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

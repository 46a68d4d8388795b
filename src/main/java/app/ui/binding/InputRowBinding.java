/*
 * Binds an input row rooted in a ConstraintLayout, with a title, an EditText, a line view and a
 * nested ToolbarBinding. The constructor also takes a TextView named keyText and drops it. Every
 * other argument goes to the field of the same name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ToolbarBinding;

import androidx.viewbinding.ViewBinding;

public final class InputRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final View lineView;

  @NonNull
  public final ToolbarBinding contentView;

  public InputRowBinding(@NonNull ConstraintLayout rootView, @NonNull EditText inputField,
      @NonNull ToolbarBinding contentView, @NonNull TextView titleText, @NonNull TextView keyText,
      @NonNull View lineView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.inputField = inputField;
    this.lineView = lineView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

/*
 * Collects the views of a form page rooted in a ConstraintLayout: code, email, name and phone
 * EditTexts, hint and submit texts, a nested ToolbarBinding, and a ConstraintLayout Group, whose
 * visibility setting applies to every view it references. The constructor takes three divider
 * views (firstLine, secondLine and thirdLine) but stores none of them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import binding.ToolbarBinding;

import androidx.viewbinding.ViewBinding;

public final class EditFormBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText codeInput;

  /**
   * This is a nested ToolbarBinding for an included layout, not a plain View, so reach its
   * children through that binding.
   */
  @NonNull
  public final ToolbarBinding contentView;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final Group formGroup;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView submitText;

  public EditFormBinding2(@NonNull ConstraintLayout rootView, @NonNull EditText codeInput,
      @NonNull EditText emailInput, @NonNull EditText nameInput, @NonNull EditText phoneInput,
      @NonNull Group formGroup, @NonNull ToolbarBinding contentView, @NonNull TextView hintText,
      @NonNull TextView submitText, @NonNull View firstLine, @NonNull View secondLine,
      @NonNull View thirdLine) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.contentView = contentView;
    this.emailInput = emailInput;
    this.formGroup = formGroup;
    this.hintText = hintText;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

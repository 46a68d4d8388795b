/*
 * Binds a long form page rooted in a ConstraintLayout: a NestedScrollView with three
 * RelativeLayout rows, a nickname EditText, a FlowLayoutView of tags, several texts and a
 * ShapeTextView save button. The constructor takes twenty-four views and keeps fifteen. Several of
 * the kept views are stored under names that differ from their parameters, so check the
 * assignments before relying on a field's name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import binding.ToolbarBinding;

import androidx.viewbinding.ViewBinding;

import com.library.common.view.FlowLayoutView;
import com.library.common.view.ShapeTextView;

public final class SettingsPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the bottomForm argument.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final RelativeLayout secondRow;

  /**
   * Filled from the constructor's bottomLayout argument, a LinearLayout; the ConstraintLayout
   * argument named topLayout is not stored.
   */
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Filled from the addButton argument.
   */
  @NonNull
  public final ShapeTextView saveButton;

  @NonNull
  public final EditText nicknameInput;

  @NonNull
  public final RelativeLayout thirdRow;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FlowLayoutView tagFlow;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor drops nine arguments: actionBar, countLayout, infoLayout, backgroundTop,
   * topLayout, contentView, countTitle, countUnit and countValue. As a result, the nested
   * ToolbarBinding and the count views cannot be reached through this class.
   */
  public SettingsPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull ShapeTextView addButton,
      @NonNull EditText nicknameInput, @NonNull FlowLayoutView tagFlow,
      @NonNull ConstraintLayout countLayout, @NonNull ConstraintLayout infoLayout,
      @NonNull View backgroundTop, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout bottomForm, @NonNull NestedScrollView scrollView,
      @NonNull RelativeLayout firstRow, @NonNull RelativeLayout secondRow,
      @NonNull RelativeLayout thirdRow, @NonNull ConstraintLayout topLayout,
      @NonNull ToolbarBinding contentView, @NonNull TextView countTitle,
      @NonNull TextView countUnit, @NonNull TextView countValue, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView hintText, @NonNull TextView countText,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.saveButton = addButton;
    this.nicknameInput = nicknameInput;
    this.tagFlow = tagFlow;
    this.topLayout = bottomLayout;
    this.bottomLayout = bottomForm;
    this.scrollView = scrollView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.countText = countText;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

/*
 * Binds a list page rooted in a ConstraintLayout: a header LinearLayout, a top line, a
 * RecyclerView, a text and a nested ToolbarBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ToolbarBinding;

import androidx.viewbinding.ViewBinding;

public final class OrderListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final View topLine;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ToolbarBinding contentView;

  @NonNull
  public final TextView titleText;

  /**
   * All six arguments are kept, but three are stored under other names: titleLayout becomes
   * headerLayout, titleView becomes contentView and totalText becomes titleText.
   */
  public OrderListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout titleLayout,
      @NonNull RecyclerView listView, @NonNull ToolbarBinding titleView,
      @NonNull TextView totalText, @NonNull View topLine) {
    this.rootView = rootView;
    this.headerLayout = titleLayout;
    this.topLine = topLine;
    this.listView = listView;
    this.contentView = titleView;
    this.titleText = totalText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

/*
 * Exposes the RecyclerView and the shaped action button of a list page rooted in a
 * ConstraintLayout. The constructor also takes a MultipleView and a ToolbarBinding but keeps
 * neither in a field, so code needing them must reach them another way, for example by looking
 * them up under getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ToolbarBinding;

import androidx.viewbinding.ViewBinding;

import com.library.common.view.MultipleView;
import com.library.common.view.ShapeTextView;

public final class ListPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final RecyclerView listView;

  public ListPageBinding(@NonNull ConstraintLayout rootView, @NonNull MultipleView contentView,
      @NonNull RecyclerView listView, @NonNull ToolbarBinding toolbar,
      @NonNull ShapeTextView actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.listView = listView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

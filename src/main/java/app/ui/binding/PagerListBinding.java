/*
 * Holds the ConstraintLayout root and the RecyclerViewAtViewPager2 list of a page. The
 * MultipleView passed to the constructor is not stored, so this binding reaches only the list and
 * the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.library.common.view.MultipleView;
import com.library.common.view.RecyclerViewAtViewPager2;

public final class PagerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerView;

  public PagerListBinding(@NonNull ConstraintLayout rootView, @NonNull MultipleView contentView,
      @NonNull RecyclerViewAtViewPager2 recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

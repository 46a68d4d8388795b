/*
 * Binds a search page rooted in a ConstraintLayout: a query EditText, a SmartRefreshLayout, a
 * RecyclerView of results and two texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.library.common.view.MultipleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SearchPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView listView;

  /**
   * Of the ten arguments, six are kept. resultList becomes listView and hintText becomes
   * emptyText, while searchImage, contentView, searchLayout and lineView are dropped, so code
   * needing those must look them up under getRoot.
   */
  public SearchPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText searchInput, @NonNull ImageView searchImage,
      @NonNull MultipleView contentView, @NonNull RecyclerView resultList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout searchLayout,
      @NonNull TextView hintText, @NonNull TextView countText, @NonNull View lineView) {
    this.rootView = rootView;
    this.emptyText = hintText;
    this.countText = countText;
    this.refreshLayout = refreshLayout;
    this.searchInput = searchInput;
    this.listView = resultList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

/*
 * Holds a page rooted in a ConstraintLayout, with a SmartRefreshLayout around a RecyclerView and a
 * nested ToolbarBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ToolbarBinding;

import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarBinding footerView;

  /**
   * All four arguments are kept; the argument named emptyView is stored as footerView. Code uses
   * refreshLayout to control the pull-to-refresh state and listView to set the adapter.
   */
  public RefreshListBinding2(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView listView,
      @NonNull ToolbarBinding emptyView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.listView = listView;
    this.footerView = emptyView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

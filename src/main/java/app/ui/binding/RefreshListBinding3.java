/*
 * Holds references for a screen combining an AppBarLayout header, a SmartRefreshLayout, a
 * RecyclerView, a toolbar sub-binding, TextViews and a ShapeTextView, all under a ConstraintLayout
 * root. A caller finds each view, binds the toolbar part into a ToolbarBinding, and passes
 * everything to the constructor in order. The fields then give direct access to the list, its
 * refresh layout and the header text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.library.common.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ToolbarBinding statusView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final TextView countText;

  /**
   * Fifteen positional arguments. The adjacent ImageView pair (iconImage, backImage) and the
   * TextView run (titleText, subtitleText, infoText) are told apart only by position, so callers
   * must keep this order or the fields point at the wrong views.
   */
  public RefreshListBinding3(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView iconImage,
      @NonNull ImageView backImage, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout toolbarLayout, @NonNull RecyclerView itemList,
      @NonNull ToolbarBinding statusView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView infoText,
      @NonNull ShapeTextView actionButton, @NonNull TextView countText, @NonNull View divider) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.backImage = backImage;
    this.refreshLayout = refreshLayout;
    this.toolbarLayout = toolbarLayout;
    this.itemList = itemList;
    this.statusView = statusView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.countText = countText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

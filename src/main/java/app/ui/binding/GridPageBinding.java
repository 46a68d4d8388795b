/*
 * Holds a scrolling page rooted in a NestedScrollView, with two SquareRecyclerVIew grids in a
 * LinearLayout and a title text. The constructor keeps five of its eight arguments. It drops
 * countText, monthText and headerView, takes titleText from messageText and takes contentLayout
 * from list.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import com.alsarex.brand.garromex.league.view.SquareRecyclerVIew;

public final class GridPageBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SquareRecyclerVIew firstGrid;

  @NonNull
  public final SquareRecyclerVIew secondGrid;

  @NonNull
  public final LinearLayout contentLayout;

  public GridPageBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout list, @NonNull SquareRecyclerVIew firstGrid,
      @NonNull SquareRecyclerVIew secondGrid, @NonNull TextView countText,
      @NonNull TextView messageText, @NonNull TextView monthText, @NonNull View headerView) {
    this.rootView = rootView;
    this.titleText = messageText;
    this.firstGrid = firstGrid;
    this.secondGrid = secondGrid;
    this.contentLayout = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

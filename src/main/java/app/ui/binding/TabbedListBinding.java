/*
 * Holds the views of a CoordinatorLayout screen with an AppBarLayout header carrying two
 * ImageViews, a TabLayout, a divider and a ViewPager2. The caller passes each view to the
 * constructor. The binding only stores references, so linking the tabs to the pager happens in the
 * code that uses these fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class TabbedListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView secondIconImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * iconImage and secondIconImage share a type, so their order in the call decides which field
   * holds which image.
   */
  public TabbedListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView iconImage, @NonNull ImageView secondIconImage,
      @NonNull ConstraintLayout headerLayout, @NonNull TabLayout tabLayout, @NonNull View divider,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.iconImage = iconImage;
    this.secondIconImage = secondIconImage;
    this.tabLayout = tabLayout;
    this.divider = divider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

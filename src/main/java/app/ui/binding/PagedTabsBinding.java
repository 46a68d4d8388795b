/*
 * Holds a page rooted in a ConstraintLayout with a banner image, a TabLayout and a ViewPager2, so
 * the code that uses it can set the image and wire tabs and pages through fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class PagedTabsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * titleImage is stored as bannerImage, and the titleLayout argument is accepted but not kept.
   * The tab layout, the pager and the root are stored as given.
   */
  public PagedTabsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView titleImage,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout titleLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bannerImage = titleImage;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

/*
 * Builds and holds the views of a screen rooted in a CoordinatorLayout: an app bar, a tab strip, a
 * ViewPager2 and a bottom divider. inflate creates the tree from R.layout.activity_sd_store_home
 * and hands the root to bind. bind also works on a root that is already inflated, since it only
 * finds the children and calls the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import com.alsarex.cn.brand_union.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class MainPageBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * bind fills this from R.id.view_bar.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * brandImage, topLayout, monthText and todayText are accepted but not stored.
   */
  public MainPageBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView brandImage, @NonNull ConstraintLayout topLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView monthText, @NonNull TextView todayText,
      @NonNull View bottomDivider, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomDivider = bottomDivider;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates activity_sd_store_home; each view is looked up by its id and handed in constructor order. */
  @NonNull
  public static MainPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root stays unattached and has no parent
    // layout params, so the caller attaches getRoot.
    return bind(inflater.inflate(R.layout.activity_sd_store_home, null, false));
  }

  @NonNull
  public static MainPageBinding bind(@NonNull View rootView) {
    // The root must be a CoordinatorLayout for the cast to succeed. The lookups are not
    // null-checked, so an id missing from the layout leaves the matching field null despite
    // @NonNull.
    return new MainPageBinding((CoordinatorLayout) rootView,
        rootView.findViewById(R.id.app_bar),
        rootView.findViewById(R.id.brand_image),
        rootView.findViewById(R.id.top_layout),
        rootView.findViewById(R.id.tab_layout),
        rootView.findViewById(R.id.month_text),
        rootView.findViewById(R.id.today_text),
        rootView.findViewById(R.id.view_bar),
        rootView.findViewById(R.id.viewpager2));
  }

}

/*
 * Collects the views of a coordinator-layout screen: an app bar layout, a rounded image, two
 * images, three text views, two shape buttons, a plain view, a tab layout and a ViewPager2. All
 * references are final and set in one constructor call, so they stay fixed for the binding's
 * lifetime and callers read them directly. The tab layout and pager are separate fields, so
 * linking tabs to pages is up to the calling code.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.library.common.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CoordinatorTabsBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appBarLayout;
    public final RoundedImageView roundedImage;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TabLayout tabLayout;
    public final TextView firstText;
    public final ShapeTextView firstButton;
    public final TextView secondText;
    public final TextView thirdText;
    public final ShapeTextView secondButton;
    public final View view;
    public final ViewPager2 viewPager;

    /**
     * Arguments map to fields strictly by position, so the two ShapeTextView arguments become
     * firstButton and then secondButton, and the three text views become firstText, secondText and
     * thirdText in the order passed.
     */
    public CoordinatorTabsBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, RoundedImageView roundedImageView, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, TabLayout tabLayout, TextView textView, ShapeTextView shapeTextView, TextView textView2, TextView textView3, ShapeTextView shapeTextView2, View view, ViewPager2 viewPager2) {
        this.root = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.roundedImage = roundedImageView;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.tabLayout = tabLayout;
        this.firstText = textView;
        this.firstButton = shapeTextView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.secondButton = shapeTextView2;
        this.view = view;
        this.viewPager = viewPager2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

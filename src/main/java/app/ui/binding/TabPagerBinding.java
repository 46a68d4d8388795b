package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab strip over a pager, with two images. All arguments are kept.
 */
public final class TabPagerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * The two ImageViews are bound in argument order to firstImage then secondImage.
     */
    public TabPagerBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TabLayout tabLayout, ViewPager2 viewPager2) {
        this.root = constraintLayout;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

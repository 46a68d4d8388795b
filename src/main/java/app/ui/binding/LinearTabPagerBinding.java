/*
 * Gathers a linear-layout root with an image, a rounded image, a text view, a tab layout and a
 * ViewPager2, all fixed at construction. The tab layout and pager are kept side by side so calling
 * code can link tabs to pages; getRoot returns the outer layout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import binding.ToolbarBinding;

import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LinearTabPagerBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView image;
    public final RoundedImageView roundedImage;
    public final TabLayout tabLayout;
    public final TextView text;
    public final ViewPager2 viewPager;

    /**
     * Argument order must follow this signature: image, then rounded image, tab layout, and later
     * the text view and pager.
     */
    public LinearTabPagerBinding(LinearLayout linearLayout, ImageView imageView, RoundedImageView roundedImageView, TabLayout tabLayout, ToolbarBinding toolbarBinding, TextView textView, ConstraintLayout constraintLayout, ViewPager2 viewPager2) {
        this.root = linearLayout;
        this.image = imageView;
        this.roundedImage = roundedImageView;
        this.tabLayout = tabLayout;
        this.text = textView;
        this.viewPager = viewPager2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

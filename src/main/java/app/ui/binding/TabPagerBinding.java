/*
 * Builds a binding for two image views, a tab layout and a ViewPager2 under a constraint-layout
 * root. inflate creates the layout with no parent and passes it to bind, which looks up each child
 * by id in a fixed order and constructs the binding only when all four are found. Otherwise bind
 * throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.alsarex.cn.brand_union.R;
import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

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

    /**
     * Returns the same pager that is held in viewPager.
     */
    public ViewPager2 getViewpager2() {
        return this.viewPager;
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the returned root is detached and the caller must attach it.
        return bind(inflater.inflate(R.layout.fragment_league, null, false));
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block with id still holding the id just
        // tried; if iv_search is absent, for example, id equals R.id.iv_search when the message is
        // built.
        missingId:
        {
            id = R.id.iv_message;
            ImageView firstImage = rootView.findViewById(id);
            if (firstImage == null) {
                break missingId;
            }
            id = R.id.iv_search;
            ImageView secondImage = rootView.findViewById(id);
            if (secondImage == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.viewpager2;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            // The cast assumes the root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new TabPagerBinding((ConstraintLayout) rootView, firstImage, secondImage, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

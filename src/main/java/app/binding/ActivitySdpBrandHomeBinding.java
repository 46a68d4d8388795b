/*
 * Gives typed access to the thirteen views of activity_sdp_brand_home: an app bar, cover, badge,
 * hot-tag, share and toolbar images, a share text, brand name, description, fans and join texts, a
 * tab strip and a ViewPager2. inflate builds the view tree and hands it to bind. bind finds every
 * view by ID anywhere below the root and refuses to build the object unless all of them exist. The
 * fields are final and fixed for the life of the object, so a screen that re-inflates its layout
 * needs a new binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.alsarex.cn.brand_union.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_sdp_brand_home: the views its screen looks up.
 */
public final class ActivitySdpBrandHomeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppBarLayout appBar;
    public final ImageView badgeImage;
    public final ImageView coverImage;
    public final ImageView ivHotTag;
    public final ImageView shareImage;
    public final TextView shareStory;
    public final TabLayout tabLayout;
    public final TextView tvBrandDesc;
    public final TextView tvBrandFans;
    public final TextView tvBrandName;
    public final TextView tvJoinBrand;
    public final ViewPager2 viewpager2;
    public final ImageView toolbarBrandImage;

    /**
     * The constructor does no checking of its own; bind is the path that guarantees none of these
     * arguments is null, so code calling it directly must keep that rule.
     */
    public ActivitySdpBrandHomeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull ImageView badgeImage, @NonNull ImageView coverImage, @NonNull ImageView ivHotTag, @NonNull ImageView shareImage, @NonNull TextView shareStory, @NonNull TabLayout tabLayout, @NonNull TextView tvBrandDesc, @NonNull TextView tvBrandFans, @NonNull TextView tvBrandName, @NonNull TextView tvJoinBrand, @NonNull ViewPager2 viewpager2, @NonNull ImageView toolbarBrandImage) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.badgeImage = badgeImage;
        this.coverImage = coverImage;
        this.ivHotTag = ivHotTag;
        this.shareImage = shareImage;
        this.shareStory = shareStory;
        this.tabLayout = tabLayout;
        this.tvBrandDesc = tvBrandDesc;
        this.tvBrandFans = tvBrandFans;
        this.tvBrandName = tvBrandName;
        this.tvJoinBrand = tvJoinBrand;
        this.viewpager2 = viewpager2;
        this.toolbarBrandImage = toolbarBrandImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySdpBrandHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has nothing to build the root's layout parameters from;
        // callers that add the root to a container should use the three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySdpBrandHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attachToParent is true, so the inflater always returns the
        // layout's own root instead of the parent, and bind relies on that root being the
        // LinearLayout.
        View root = inflater.inflate(R.layout.activity_sdp_brand_home, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySdpBrandHomeBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block can only be left by the return at its end or by a break, so reaching
        // the return means all thirteen lookups succeeded and every break leads to the throw
        // below.
        missingId:
        {
            // Lookups run in field order, so if several views are missing the message names only
            // the first; app_bar is checked first.
            id = R.id.app_bar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.badge_image;
            ImageView badgeImage = rootView.findViewById(id);
            if (badgeImage == null) {
                break missingId;
            }
            id = R.id.cover_image;
            ImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }
            id = R.id.iv_hot_tag;
            ImageView ivHotTag = rootView.findViewById(id);
            if (ivHotTag == null) {
                break missingId;
            }
            id = R.id.share_image;
            ImageView shareImage = rootView.findViewById(id);
            if (shareImage == null) {
                break missingId;
            }
            id = R.id.share_story;
            TextView shareStory = rootView.findViewById(id);
            if (shareStory == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.tv_brand_desc;
            TextView tvBrandDesc = rootView.findViewById(id);
            if (tvBrandDesc == null) {
                break missingId;
            }
            id = R.id.tv_brand_fans;
            TextView tvBrandFans = rootView.findViewById(id);
            if (tvBrandFans == null) {
                break missingId;
            }
            id = R.id.tv_brand_name;
            TextView tvBrandName = rootView.findViewById(id);
            if (tvBrandName == null) {
                break missingId;
            }
            id = R.id.tv_join_brand;
            TextView tvJoinBrand = rootView.findViewById(id);
            if (tvJoinBrand == null) {
                break missingId;
            }
            id = R.id.viewpager2;
            ViewPager2 viewpager2 = rootView.findViewById(id);
            if (viewpager2 == null) {
                break missingId;
            }
            id = R.id.toolbarBrandImage;
            ImageView toolbarBrandImage = rootView.findViewById(id);
            if (toolbarBrandImage == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded; the cast to LinearLayout throws
            // ClassCastException if the layout root is another type.
            return new ActivitySdpBrandHomeBinding((LinearLayout) rootView, appBar, badgeImage, coverImage, ivHotTag, shareImage, shareStory, tabLayout, tvBrandDesc, tvBrandFans, tvBrandName, tvJoinBrand, viewpager2, toolbarBrandImage);
        }
        // getResourceName turns the numeric ID back into its package:type/entry name, so a missing
        // tv_brand_fans is reported by its resource name rather than by an int.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing in bind catches this, so the failure reaches whoever called inflate or bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

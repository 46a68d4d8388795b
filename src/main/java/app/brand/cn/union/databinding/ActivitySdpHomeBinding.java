/*
 * Exposes the six views of activity_sdp_home as final fields: an app bar, ad and background
 * images, a tab strip, a plain view bar and a ViewPager2. Build it with inflate, which inflates
 * without attaching and then calls bind, or call bind directly on a root that is already inflated.
 * bind checks each ID in turn and throws as soon as one is missing, so any binding that exists has
 * every field set.
 */
package app.brand.cn.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.alsarex.cn.brand_union.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_sdp_home: the views its screen looks up.
 */
public final class ActivitySdpHomeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppBarLayout appBar;
    public final ImageView ivSdpHomeAd;
    public final ImageView ivSdpHomeBg;
    public final TabLayout tabLayout;
    /**
     * Typed only as View, so any view class used for view_bar in the layout passes the lookup.
     */
    public final View viewBar;
    public final ViewPager2 viewpager2;

    public ActivitySdpHomeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull ImageView ivSdpHomeAd, @NonNull ImageView ivSdpHomeBg, @NonNull TabLayout tabLayout, @NonNull View viewBar, @NonNull ViewPager2 viewpager2) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.ivSdpHomeAd = ivSdpHomeAd;
        this.ivSdpHomeBg = ivSdpHomeBg;
        this.tabLayout = tabLayout;
        this.viewBar = viewBar;
        this.viewpager2 = viewpager2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySdpHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means no layout parameters are derived from a container and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySdpHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the returned view as the layout root so bind receives the
        // tree it expects; the optional attach follows and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_sdp_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySdpHomeBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id before searching, so the throw after the block names the failing
        // view; if view_bar is absent, the message gives view_bar's resource name even though four
        // earlier lookups succeeded.
        missingId:
        {
            id = R.id.app_bar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.iv_sdp_home_ad;
            ImageView ivSdpHomeAd = rootView.findViewById(id);
            if (ivSdpHomeAd == null) {
                break missingId;
            }
            id = R.id.iv_sdp_home_bg;
            ImageView ivSdpHomeBg = rootView.findViewById(id);
            if (ivSdpHomeBg == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.view_bar;
            View viewBar = rootView.findViewById(id);
            if (viewBar == null) {
                break missingId;
            }
            id = R.id.viewpager2;
            ViewPager2 viewpager2 = rootView.findViewById(id);
            if (viewpager2 == null) {
                break missingId;
            }
            // The root must itself be a LinearLayout, or the cast throws ClassCastException.
            return new ActivitySdpHomeBinding((LinearLayout) rootView, appBar, ivSdpHomeAd, ivSdpHomeBg, tabLayout, viewBar, viewpager2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

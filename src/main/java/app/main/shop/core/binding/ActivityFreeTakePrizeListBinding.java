/*
 * Gives typed access to the activity_free_take_prize_list views: two ImageViews, a TabLayout, a
 * TextView and a ViewPager2, all under a LinearLayout root. inflate builds the layout and hands
 * its root to bind, and bind can also be called directly on a root the caller already has. bind
 * resolves the five views in field order and builds the binding only when every one of them was
 * found.
 */
package app.main.shop.core.binding;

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
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_free_take_prize_list: the views its screen looks up.
 */
public final class ActivityFreeTakePrizeListBinding implements ViewBinding {
    /**
     * The same view that getRoot returns; after the one-argument inflate it has no parent.
     */
    public final LinearLayout rootView;
    public final ImageView ivLevelWelfare;
    public final ImageView ivUserAvatar;
    public final TabLayout tabLayout;
    public final TextView tvUserName;
    public final ViewPager2 viewpager2;

    public ActivityFreeTakePrizeListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLevelWelfare, @NonNull ImageView ivUserAvatar, @NonNull TabLayout tabLayout, @NonNull TextView tvUserName, @NonNull ViewPager2 viewpager2) {
        this.rootView = rootView;
        this.ivLevelWelfare = ivLevelWelfare;
        this.ivUserAvatar = ivUserAvatar;
        this.tabLayout = tabLayout;
        this.tvUserName = tvUserName;
        this.viewpager2 = viewpager2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFreeTakePrizeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFreeTakePrizeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and then calling addView keeps inflation and
        // attaching as two steps. With attachToParent true, a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_free_take_prize_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFreeTakePrizeListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a break leaves the block with id still naming the
        // view that was not found. The code after the block turns that id into a resource name for
        // the message. The first missing view wins: if both iv_user_avatar and viewpager2 are
        // absent, only iv_user_avatar is reported.
        missingId:
        {
            id = R.id.iv_level_welfare;
            ImageView ivLevelWelfare = rootView.findViewById(id);
            if (ivLevelWelfare == null) {
                break missingId;
            }
            id = R.id.iv_user_avatar;
            ImageView ivUserAvatar = rootView.findViewById(id);
            if (ivUserAvatar == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }
            id = R.id.viewpager2;
            ViewPager2 viewpager2 = rootView.findViewById(id);
            if (viewpager2 == null) {
                break missingId;
            }
            return new ActivityFreeTakePrizeListBinding((LinearLayout) rootView, ivLevelWelfare, ivUserAvatar, tabLayout, tvUserName, viewpager2);
        }
        // getResourceName throws Resources.NotFoundException when the id has no resource entry,
        // and that exception would then replace the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of one inflated club-home layout. inflate builds the view
 * tree from R.layout.activity_club_home and passes its root to bind. bind looks up eleven child
 * views by id in a fixed order and builds the binding only when all of them are present. When one
 * is absent, bind stops at the first gap and throws with that view's resource name, so it never
 * returns a binding with a null field. getRoot hands back the root LinearLayout for the caller to
 * display.
 */
package com.alsarex.cn.brand_union.databinding;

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
 * Binding for activity_club_home: the views its screen looks up.
 */
public final class ActivityClubHomeBinding implements ViewBinding {
    /**
     * The inflated root itself rather than a child lookup; bind casts whatever view it receives to
     * LinearLayout.
     */
    public final LinearLayout rootView;
    public final AppBarLayout appBar;
    public final ImageView ivIconClub;
    public final ImageView ivTag;
    public final TabLayout tabLayout;
    public final TextView tvClubDesc;
    public final TextView tvClubName;
    public final TextView tvFollow;
    public final TextView tvJoin;
    public final TextView tvTopic;
    public final View viewLine;
    public final ViewPager2 viewpager2;

    public ActivityClubHomeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull ImageView ivIconClub, @NonNull ImageView ivTag, @NonNull TabLayout tabLayout, @NonNull TextView tvClubDesc, @NonNull TextView tvClubName, @NonNull TextView tvFollow, @NonNull TextView tvJoin, @NonNull TextView tvTopic, @NonNull View viewLine, @NonNull ViewPager2 viewpager2) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.ivIconClub = ivIconClub;
        this.ivTag = ivTag;
        this.tabLayout = tabLayout;
        this.tvClubDesc = tvClubDesc;
        this.tvClubName = tvClubName;
        this.tvFollow = tvFollow;
        this.tvJoin = tvJoin;
        this.tvTopic = tvTopic;
        this.viewLine = viewLine;
        this.viewpager2 = viewpager2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityClubHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClubHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here and attaches by hand below; a non-null parent is still used to
        // give the root layout params that match that container.
        View root = inflater.inflate(R.layout.activity_club_home, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityClubHomeBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress, so after an early break it names the view that
        // was not found.
        int id;
        // Lookups run top to bottom and each break skips to the throw; with tv_follow and tv_join
        // both absent, tv_follow is reported because it is searched first.
        missingId:
        {
            id = R.id.app_bar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.iv_icon_club;
            ImageView ivIconClub = rootView.findViewById(id);
            if (ivIconClub == null) {
                break missingId;
            }
            id = R.id.iv_tag;
            ImageView ivTag = rootView.findViewById(id);
            if (ivTag == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.tv_club_desc;
            TextView tvClubDesc = rootView.findViewById(id);
            if (tvClubDesc == null) {
                break missingId;
            }
            id = R.id.tv_club_name;
            TextView tvClubName = rootView.findViewById(id);
            if (tvClubName == null) {
                break missingId;
            }
            id = R.id.tv_follow;
            TextView tvFollow = rootView.findViewById(id);
            if (tvFollow == null) {
                break missingId;
            }
            id = R.id.tv_join;
            TextView tvJoin = rootView.findViewById(id);
            if (tvJoin == null) {
                break missingId;
            }
            id = R.id.tv_topic;
            TextView tvTopic = rootView.findViewById(id);
            if (tvTopic == null) {
                break missingId;
            }
            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }
            id = R.id.viewpager2;
            ViewPager2 viewpager2 = rootView.findViewById(id);
            if (viewpager2 == null) {
                break missingId;
            }
            // Reached only after all eleven lookups succeed; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new ActivityClubHomeBinding((LinearLayout) rootView, appBar, ivIconClub, ivTag, tabLayout, tvClubDesc, tvClubName, tvFollow, tvJoin, tvTopic, viewLine, viewpager2);
        }
        // Turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

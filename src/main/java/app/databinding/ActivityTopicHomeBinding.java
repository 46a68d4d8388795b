/*
 * Holds the views of the activity_topic_home layout as typed fields. A screen gets an instance
 * from inflate, which inflates the layout and passes the root to bind, or calls bind directly on a
 * root it already has. bind checks eight IDs in a fixed order and stops at the first one not
 * found. It then throws with that ID's resource name, so an instance never holds a null view.
 */
package app.databinding;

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
 * Binding for activity_topic_home: the views its screen looks up.
 */
public final class ActivityTopicHomeBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so a layout whose root is another type throws
     * ClassCastException instead of building a binding.
     */
    public final LinearLayout rootView;
    public final AppBarLayout appBar;
    public final TextView btnPost;
    public final ImageView ivIconTopic;
    public final TabLayout tabLayout;
    public final TextView tvFollow;
    public final TextView tvTopicName;
    /**
     * Typed as plain View, so any widget with the view_line id passes the lookup.
     */
    public final View viewLine;
    /**
     * Found by a plain findViewById on the root, like every other field here, so it may sit
     * anywhere in the tree, not just directly under the root.
     */
    public final ViewPager2 viewpager2;

    public ActivityTopicHomeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull TextView btnPost, @NonNull ImageView ivIconTopic, @NonNull TabLayout tabLayout, @NonNull TextView tvFollow, @NonNull TextView tvTopicName, @NonNull View viewLine, @NonNull ViewPager2 viewpager2) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnPost = btnPost;
        this.ivIconTopic = ivIconTopic;
        this.tabLayout = tabLayout;
        this.tvFollow = tvFollow;
        this.tvTopicName = tvTopicName;
        this.viewLine = viewLine;
        this.viewpager2 = viewpager2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopicHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopicHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is always called with attach false so that bind receives the inflated root
        // itself, not the parent. When attachToParent is true the root is added afterwards, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_topic_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopicHomeBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the single throw below, with
        // id still set to the ID that failed.
        missingId:
        {
            id = R.id.app_bar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.btn_post;
            TextView btnPost = rootView.findViewById(id);
            if (btnPost == null) {
                break missingId;
            }
            id = R.id.iv_icon_topic;
            ImageView ivIconTopic = rootView.findViewById(id);
            if (ivIconTopic == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.tv_follow;
            TextView tvFollow = rootView.findViewById(id);
            if (tvFollow == null) {
                break missingId;
            }
            id = R.id.tv_topic_name;
            TextView tvTopicName = rootView.findViewById(id);
            if (tvTopicName == null) {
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
            // The arguments follow the constructor's order; two TextViews and the View share
            // types, so swapping them would still compile.
            return new ActivityTopicHomeBinding((LinearLayout) rootView, appBar, btnPost, ivIconTopic, tabLayout, tvFollow, tvTopicName, viewLine, viewpager2);
        }
        // getResourceName gives the full name in package:type/entry form. For a missing tv_follow,
        // the message therefore ends in id/tv_follow.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

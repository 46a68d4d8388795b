/*
 * Wraps the mood-topic layout and resolves its AppBarLayout, SmartRefreshLayout, RecyclerView and
 * divider view into final fields. inflate creates the tree and hands the root to bind, which looks
 * the four IDs up in a fixed order. The result is a complete holder, or a NullPointerException
 * that names the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_mood_topic: the views its screen looks up.
 */
public final class ActivityMoodTopicBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppBarLayout appBar;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvMoodTopic;
    /**
     * Typed as plain View, so the lookup accepts any view class carrying view_line.
     */
    public final View viewLine;

    /**
     * Stores the views as passed; only bind confirms they exist in one tree.
     */
    public ActivityMoodTopicBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMoodTopic, @NonNull View viewLine) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.refreshLayout = refreshLayout;
        this.rvMoodTopic = rvMoodTopic;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMoodTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoodTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root instead of the parent; a
        // non-null parent is needed whenever attachToParent is true, since addView is called on
        // it.
        View root = inflater.inflate(R.layout.activity_mood_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoodTopicBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block; the code after it runs only on failure.
        missingId:
        {
            id = R.id.app_bar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.rv_mood_topic;
            RecyclerView rvMoodTopic = rootView.findViewById(id);
            if (rvMoodTopic == null) {
                break missingId;
            }
            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the top element is not a LinearLayout.
            return new ActivityMoodTopicBinding((LinearLayout) rootView, appBar, refreshLayout, rvMoodTopic, viewLine);
        }
        // If, say, refreshLayout is missing, the search stops there and rv_mood_topic and
        // view_line are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds the views of the activity_system_message layout, typed, so the screen reads fields instead
 * of calling findViewById. Both inflate methods inflate the layout and pass the root to bind. bind
 * looks up every required view and throws if one is absent, and the constructor only stores what
 * bind found. The title bar is not a plain view: it is a ToolbarBinding built from the view with
 * the toolbar id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import binding.ToolbarBinding;
import com.alsarex.cn.brand_union.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_system_message: the views its screen looks up.
 */
public final class ActivitySystemMessageBinding implements ViewBinding {
    /**
     * The layout root; bind casts whatever view it gets to LinearLayout, so a root of any other
     * type fails with ClassCastException.
     */
    public final LinearLayout rootView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvMessage;
    public final ToolbarBinding titleBar;
    public final TextView tvEmptyMessage;

    public ActivitySystemMessageBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMessage, @NonNull ToolbarBinding titleBar, @NonNull TextView tvEmptyMessage) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvMessage = rvMessage;
        this.titleBar = titleBar;
        this.tvEmptyMessage = tvEmptyMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets default layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is passed only so the root's layout params are built for it, and
        // attaching is done by hand below. So attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_system_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySystemMessageBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the latest lookup, so a break names exactly the missing view.
        // If every lookup succeeds, the return inside the block skips the throw.
        missingId:
        {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.rv_message;
            RecyclerView rvMessage = rootView.findViewById(id);
            if (rvMessage == null) {
                break missingId;
            }
            id = R.id.toolbar;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            // Only the toolbar view itself is checked here; anything ToolbarBinding.bind needs
            // inside it is looked up by that call.
            ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);
            id = R.id.tv_empty_message;
            TextView tvEmptyMessage = rootView.findViewById(id);
            if (tvEmptyMessage == null) {
                break missingId;
            }
            return new ActivitySystemMessageBinding((LinearLayout) rootView, refreshLayout, rvMessage, titleBar, tvEmptyMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

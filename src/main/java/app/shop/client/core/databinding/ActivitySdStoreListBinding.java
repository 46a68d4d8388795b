/*
 * Binds activity_sd_store_list, whose only looked-up view is an included refresh list wrapped as a
 * RefreshListBinding under a LinearLayout root. inflate builds the layout and passes its root to
 * bind. bind finds the mRefresh view and binds its children through RefreshListBinding.bind.
 */
package app.shop.client.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;
import binding.RefreshListBinding;

/**
 * Binding for activity_sd_store_list: the views its screen looks up.
 */
public final class ActivitySdStoreListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RefreshListBinding mRefresh;

    public ActivitySdStoreListBinding(@NonNull LinearLayout rootView, @NonNull RefreshListBinding mRefresh) {
        this.rootView = rootView;
        this.mRefresh = mRefresh;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySdStoreListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySdStoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView afterwards, and only when attachToParent is true; a null
        // parent then throws.
        View root = inflater.inflate(R.layout.activity_sd_store_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySdStoreListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.mRefresh;
            View mRefresh = rootView.findViewById(id);
            if (mRefresh == null) {
                break missingId;
            }
            // An exception thrown by RefreshListBinding.bind propagates as it is and is not turned
            // into the missing-id message below.
            return new ActivitySdStoreListBinding((LinearLayout) rootView, RefreshListBinding.bind(mRefresh));
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

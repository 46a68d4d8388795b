/*
 * Holds the two entry rows and the toolbar of one inflated layout, created either through inflate
 * or by bind on an existing tree. bind must find all three ids before any object exists, so
 * callers never see a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import binding.ToolbarBinding;
import com.alsarex.brand.garromex.setting.view.SettingCommonEntryView;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for activity_account_safe: the views its screen looks up.
 */
public final class ActivityAccountSafeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SettingCommonEntryView scevPhoneNumber;
    public final SettingCommonEntryView scevWechat;
    /**
     * Built by ToolbarBinding.bind on the included toolbar view, so its fields belong to that
     * nested layout.
     */
    public final ToolbarBinding titleBar;

    public ActivityAccountSafeBinding(@NonNull LinearLayout rootView, @NonNull SettingCommonEntryView scevPhoneNumber, @NonNull SettingCommonEntryView scevWechat, @NonNull ToolbarBinding titleBar) {
        this.rootView = rootView;
        this.scevPhoneNumber = scevPhoneNumber;
        this.scevWechat = scevWechat;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the root's layout size attributes are
        // ignored until the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
        if (attachToParent) {
            // Inflating with true would return the parent rather than the new root, so the root is
            // added by hand and bind still receives the layout itself.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.scev_phone_number;
            // findViewById searches the whole tree under rootView, so these rows may sit at any
            // depth.
            SettingCommonEntryView scevPhoneNumber = rootView.findViewById(id);
            if (scevPhoneNumber == null) {
                break missingId;
            }
            id = R.id.scev_wechat;
            SettingCommonEntryView scevWechat = rootView.findViewById(id);
            if (scevWechat == null) {
                break missingId;
            }
            id = R.id.toolbar;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);
            return new ActivityAccountSafeBinding((LinearLayout) rootView, scevPhoneNumber, scevWechat, titleBar);
        }
        // Reached only from a break; the resource name of the missing id lets the exception name
        // the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds the views of the activity_setting layout: six SettingCommonEntryView rows, one
 * SettingCommonSwitchView, the tvConnectUs TextView and the toolbar. The toolbar is wrapped in its
 * own ToolbarBinding rather than stored as a raw view. inflate creates the tree and passes it to
 * bind, which checks each ID in a fixed order. bind throws a NullPointerException naming the first
 * ID that is absent, so a constructed binding has no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import binding.ToolbarBinding;
import com.alsarex.brand.garromex.setting.view.SettingCommonEntryView;
import com.alsarex.brand.garromex.setting.view.SettingCommonSwitchView;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for activity_setting: the views its screen looks up.
 */
public final class ActivitySettingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SettingCommonEntryView cevAboutUs;
    public final SettingCommonEntryView cevAccountSafe;
    public final SettingCommonEntryView cevBlackList;
    public final SettingCommonEntryView cevCleanCache;
    public final SettingCommonEntryView cevPermissionSet;
    public final SettingCommonEntryView cevPostSuggest;
    public final SettingCommonSwitchView csvAllowNotification;
    /**
     * A nested binding for the view found at R.id.toolbar. Views inside the toolbar are reached
     * through this object, not through fields of this class.
     */
    public final ToolbarBinding titleBar;
    public final TextView tvConnectUs;

    /**
     * Stores views that are already resolved. bind is the usual caller and guarantees that each
     * argument is non-null and comes from the same root.
     */
    public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull SettingCommonEntryView cevAboutUs, @NonNull SettingCommonEntryView cevAccountSafe, @NonNull SettingCommonEntryView cevBlackList, @NonNull SettingCommonEntryView cevCleanCache, @NonNull SettingCommonEntryView cevPermissionSet, @NonNull SettingCommonEntryView cevPostSuggest, @NonNull SettingCommonSwitchView csvAllowNotification, @NonNull ToolbarBinding titleBar, @NonNull TextView tvConnectUs) {
        this.rootView = rootView;
        this.cevAboutUs = cevAboutUs;
        this.cevAccountSafe = cevAccountSafe;
        this.cevBlackList = cevBlackList;
        this.cevCleanCache = cevCleanCache;
        this.cevPermissionSet = cevPermissionSet;
        this.cevPostSuggest = cevPostSuggest;
        this.csvAllowNotification = csvAllowNotification;
        this.titleBar = titleBar;
        this.tvConnectUs = tvConnectUs;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to resolve layout params, because false is always passed for
        // attaching. When attachToParent is true, the explicit addView below needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the lookup in progress, so breaking out of this block leaves
        // it pointing at the first missing view. For example, if the six entry rows are found but
        // csv_allow_notification is not, the message names csv_allow_notification and the toolbar
        // is never bound.
        missingId:
        {
            id = R.id.cev_about_us;
            SettingCommonEntryView cevAboutUs = rootView.findViewById(id);
            if (cevAboutUs == null) {
                break missingId;
            }
            id = R.id.cev_account_safe;
            SettingCommonEntryView cevAccountSafe = rootView.findViewById(id);
            if (cevAccountSafe == null) {
                break missingId;
            }
            id = R.id.cev_black_list;
            SettingCommonEntryView cevBlackList = rootView.findViewById(id);
            if (cevBlackList == null) {
                break missingId;
            }
            id = R.id.cev_clean_cache;
            SettingCommonEntryView cevCleanCache = rootView.findViewById(id);
            if (cevCleanCache == null) {
                break missingId;
            }
            id = R.id.cev_permission_set;
            SettingCommonEntryView cevPermissionSet = rootView.findViewById(id);
            if (cevPermissionSet == null) {
                break missingId;
            }
            id = R.id.cev_post_suggest;
            SettingCommonEntryView cevPostSuggest = rootView.findViewById(id);
            if (cevPostSuggest == null) {
                break missingId;
            }
            id = R.id.csv_allow_notification;
            SettingCommonSwitchView csvAllowNotification = rootView.findViewById(id);
            if (csvAllowNotification == null) {
                break missingId;
            }
            // The field is called titleBar but the lookup uses R.id.toolbar. Changing the layout
            // ID means changing this line, not the field name.
            id = R.id.toolbar;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            // Runs only after the null check above, so ToolbarBinding.bind always receives a view.
            // If it throws, that exception leaves this method before tv_connect_us is checked.
            ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);
            id = R.id.tv_connect_us;
            TextView tvConnectUs = rootView.findViewById(id);
            if (tvConnectUs == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded. The cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new ActivitySettingBinding((LinearLayout) rootView, cevAboutUs, cevAccountSafe, cevBlackList, cevCleanCache, cevPermissionSet, cevPostSuggest, csvAllowNotification, titleBar, tvConnectUs);
        }
        // Converts the numeric ID of the failed lookup into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

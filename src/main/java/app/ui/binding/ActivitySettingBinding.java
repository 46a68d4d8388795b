package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alsarex.brand.garromex.setting.view.SettingCommonSwitchView;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for activity_setting: the views its screen looks up.
 */
public final class ActivitySettingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SettingCommonSwitchView csvAllowNotification;

    public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull SettingCommonSwitchView csvAllowNotification) {
        this.rootView = rootView;
        this.csvAllowNotification = csvAllowNotification;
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
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.csv_allow_notification;
            SettingCommonSwitchView csvAllowNotification = rootView.findViewById(id);
            if (csvAllowNotification == null) {
                break missingId;
            }
            return new ActivitySettingBinding((LinearLayout) rootView, csvAllowNotification);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

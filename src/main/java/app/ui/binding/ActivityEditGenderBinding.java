/*
 * Binds a layout with two select rows and the toolbar; a screen calls inflate, then uses the
 * fields and getRoot. bind resolves the ids in order and throws on the first one it cannot find,
 * so callers never hold a binding with a null field.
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
import com.alsarex.brand.garromex.setting.view.SettingCommonSelectView;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for activity_edit_gender: the views its screen looks up.
 */
public final class ActivityEditGenderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SettingCommonSelectView selectFirst;
    public final SettingCommonSelectView selectSecond;
    public final ToolbarBinding titleBar;

    public ActivityEditGenderBinding(@NonNull LinearLayout rootView, @NonNull SettingCommonSelectView selectFirst, @NonNull SettingCommonSelectView selectSecond, @NonNull ToolbarBinding titleBar) {
        this.rootView = rootView;
        this.selectFirst = selectFirst;
        this.selectSecond = selectSecond;
        this.titleBar = titleBar;
    }

    /**
     * Returns the same LinearLayout stored in rootView, the object to pass to setContentView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditGenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params during inflation; the false flag
        // keeps the returned view the new root.
        View root = inflater.inflate(R.layout.activity_edit_gender, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditGenderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.select_first;
            SettingCommonSelectView selectFirst = rootView.findViewById(id);
            if (selectFirst == null) {
                break missingId;
            }
            id = R.id.select_second;
            SettingCommonSelectView selectSecond = rootView.findViewById(id);
            if (selectSecond == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // Held as a plain View because only ToolbarBinding knows the included toolbar's inner
            // views.
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);
            // The unchecked cast requires the inflated layout's root to be a LinearLayout.
            return new ActivityEditGenderBinding((LinearLayout) rootView, selectFirst, selectSecond, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

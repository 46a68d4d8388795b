/*
 * Exposes the three SettingCommonEntryView rows and the included toolbar of the
 * activity_edit_school layout as fields. inflate builds the tree and calls bind, which finds each
 * view by id in turn. The toolbar is found as a plain View and then passed to ToolbarBinding.bind,
 * so its field holds a nested binding rather than a view. Any missing id ends in a
 * NullPointerException naming that id, so a returned binding has every field set.
 */
package app.databinding;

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
 * Binding for activity_edit_school: the views its screen looks up.
 */
public final class ActivityEditSchoolBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SettingCommonEntryView firstEntry;
    public final SettingCommonEntryView secondEntry;
    public final SettingCommonEntryView thirdEntry;
    /**
     * Holds the result of ToolbarBinding.bind on the view found under R.id.toolbar, not that view
     * itself.
     */
    public final ToolbarBinding titleBar;

    public ActivityEditSchoolBinding(@NonNull LinearLayout rootView, @NonNull SettingCommonEntryView firstEntry, @NonNull SettingCommonEntryView secondEntry, @NonNull SettingCommonEntryView thirdEntry, @NonNull ToolbarBinding titleBar) {
        this.rootView = rootView;
        this.firstEntry = firstEntry;
        this.secondEntry = secondEntry;
        this.thirdEntry = thirdEntry;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditSchoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater never attaches; a non-null parent here only supplies
        // matching layout params.
        View root = inflater.inflate(R.layout.activity_edit_school, parent, false);
        // attachToParent true requires a non-null parent. The root is added before bind runs, so a
        // failed bind leaves the view inside the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditSchoolBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The three rows are checked in order first, second, third; the first one missing is
            // the one reported.
            id = R.id.first_entry;
            SettingCommonEntryView firstEntry = rootView.findViewById(id);
            if (firstEntry == null) {
                break missingId;
            }
            id = R.id.second_entry;
            SettingCommonEntryView secondEntry = rootView.findViewById(id);
            if (secondEntry == null) {
                break missingId;
            }
            id = R.id.third_entry;
            SettingCommonEntryView thirdEntry = rootView.findViewById(id);
            if (thirdEntry == null) {
                break missingId;
            }
            // The field is named titleBar but the id looked up is toolbar. The lookup follows the
            // layout's id, not the field name.
            id = R.id.toolbar;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            // Runs only after the toolbar view was found. Anything ToolbarBinding.bind throws
            // passes out of this method unchanged, since there is no catch here.
            ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);
            return new ActivityEditSchoolBinding((LinearLayout) rootView, firstEntry, secondEntry, thirdEntry, titleBar);
        }
        // id still holds the last id tried, so the message names the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the edit major layout: a text field and the included toolbar, which is exposed as its own
 * ToolbarBinding rather than as a bare view. inflate builds the layout and hands its root to bind.
 * bind finds the field, then finds the toolbar root by R.id.toolbar and passes it to
 * ToolbarBinding.bind. A missing view ends bind with an exception naming that view's ID.
 */
package app.client.feature.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import binding.ToolbarBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for activity_edit_major: the views its screen looks up.
 */
public final class ActivityEditMajorBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText etMajor;
    public final ToolbarBinding titleBar;

    public ActivityEditMajorBinding(@NonNull LinearLayout rootView, @NonNull EditText etMajor, @NonNull ToolbarBinding titleBar) {
        this.rootView = rootView;
        this.etMajor = etMajor;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditMajorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditMajorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding afterwards keeps parent-based layout
        // params. A null parent is only allowed while attachToParent is false.
        View root = inflater.inflate(R.layout.activity_edit_major, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditMajorBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before every lookup, so on a break it identifies the absent view, for
        // instance et_major when the text field is missing.
        missingId:
        {
            id = R.id.et_major;
            EditText etMajor = rootView.findViewById(id);
            if (etMajor == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // Held as a plain View because it is the root of the included toolbar layout; the
            // field name titleBar does not match the toolbar ID it is found by.
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            // The included toolbar's own views are resolved here, and the resulting binding
            // becomes titleBar.
            ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);
            // The root of this layout has to be a LinearLayout for the cast to succeed.
            return new ActivityEditMajorBinding((LinearLayout) rootView, etMajor, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the edit nickname layout: an EditText and the toolbar include, which is wrapped by its own
 * ToolbarBinding. The inflate overloads create the layout and defer to bind. bind looks up the
 * nickname field, then the toolbar root under R.id.toolbar, and passes that root to
 * ToolbarBinding.bind. The first view that cannot be found stops bind with an exception that
 * carries the missing ID's resource name.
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
 * Binding for activity_edit_nickname: the views its screen looks up.
 */
public final class ActivityEditNicknameBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText etNickname;
    public final ToolbarBinding titleBar;

    public ActivityEditNicknameBinding(@NonNull LinearLayout rootView, @NonNull EditText etNickname, @NonNull ToolbarBinding titleBar) {
        this.rootView = rootView;
        this.etNickname = etNickname;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachment happens in the next step, and it
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_edit_nickname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditNicknameBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each findViewById means the throw below reports the ID that failed. If
        // the toolbar include is missing, the message names toolbar, because et_nickname was
        // already found.
        missingId:
        {
            id = R.id.et_nickname;
            EditText etNickname = rootView.findViewById(id);
            if (etNickname == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // Looked up as a plain View because it is the root of the included toolbar, not a
            // widget of this layout.
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            // The nested binding resolves the toolbar's children, so this layout only needs to
            // know the include's ID.
            ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);
            // Succeeds only when the root of the inflated layout is a LinearLayout.
            return new ActivityEditNicknameBinding((LinearLayout) rootView, etNickname, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

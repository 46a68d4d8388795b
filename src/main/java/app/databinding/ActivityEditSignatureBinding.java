/*
 * Binds the activity_edit_signature layout: its text input, its length label and its included
 * toolbar. inflate builds the layout and calls bind, which looks up the children in order. The
 * toolbar view is wrapped by ToolbarBinding.bind as soon as it is found. The first missing id
 * produces a NullPointerException naming it, so a returned binding always has all three fields
 * set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import binding.ToolbarBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for activity_edit_signature: the views its screen looks up.
 */
public final class ActivityEditSignatureBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText etSignature;
    /**
     * A nested binding created from the view with id toolbar, not a view itself.
     */
    public final ToolbarBinding titleBar;
    public final TextView tvTextLength;

    public ActivityEditSignatureBinding(@NonNull LinearLayout rootView, @NonNull EditText etSignature, @NonNull ToolbarBinding titleBar, @NonNull TextView tvTextLength) {
        this.rootView = rootView;
        this.etSignature = etSignature;
        this.titleBar = titleBar;
        this.tvTextLength = tvTextLength;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditSignatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. Attaching is done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_edit_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditSignatureBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.et_signature;
            EditText etSignature = rootView.findViewById(id);
            if (etSignature == null) {
                break missingId;
            }
            id = R.id.toolbar;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            // The nested binding is built before tv_text_length is checked. If that last view is
            // missing, the toolbar binding just made is discarded and the error names
            // tv_text_length.
            ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);
            id = R.id.tv_text_length;
            TextView tvTextLength = rootView.findViewById(id);
            if (tvTextLength == null) {
                break missingId;
            }
            // The cast needs the layout root to be a LinearLayout.
            return new ActivityEditSignatureBinding((LinearLayout) rootView, etSignature, titleBar, tvTextLength);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

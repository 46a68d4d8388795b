/*
 * Holds a single-input screen: a root ConstraintLayout, one EditText stored as divRadius, and a
 * nested ToolbarBinding, all assigned once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;

// 编辑字段布局绑定
public final class EditFieldBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is the one EditText the binding exposes; its text is read and written through this
     * field.
     */
    @NonNull
    public final EditText divRadius;

    /**
     * The toolbar views sit behind this nested binding.
     */
    @NonNull
    public final ToolbarBinding coordinator;

    public EditFieldBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull EditText divRadius,
            @NonNull ToolbarBinding coordinator,
            @NonNull TextView tvRadius) {
        this.rootView = rootView;
        this.divRadius = divRadius;
        this.coordinator = coordinator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

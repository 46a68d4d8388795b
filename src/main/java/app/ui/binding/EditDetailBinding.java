/*
 * Exposes an editing screen's root ConstraintLayout, its EditText, a TextView and a nested
 * ToolbarBinding, all set once by the constructor; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;

// 编辑详情布局绑定
public final class EditDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText editText;

    /**
     * This is a nested binding for the toolbar; its views are reached through its own fields.
     */
    @NonNull
    public final ToolbarBinding coordinator;

    @NonNull
    public final TextView textView;

    public EditDetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull EditText editText,
            @NonNull ToolbarBinding coordinator,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.editText = editText;
        this.coordinator = coordinator;
        this.textView = textView;
    }

    /**
     * Returns the ConstraintLayout given as rootView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

/*
 * Minimal binding for a screen with one EditText and a nested ToolbarBinding under a
 * ConstraintLayout root; the constructor assigns all three, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;

public final class EditTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText edInput;

    /**
     * This is a nested binding, so toolbar views are reached through it rather than as direct
     * fields.
     */
    @NonNull
    public final ToolbarBinding coordinator;

    public EditTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull EditText edInput,
            @NonNull ToolbarBinding coordinator) {
        this.rootView = rootView;
        this.edInput = edInput;
        this.coordinator = coordinator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

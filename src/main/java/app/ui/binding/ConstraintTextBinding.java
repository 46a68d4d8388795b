/*
 * Pairs a constraint-layout root with a nested toolbar binding and one text view, so screen code
 * reaches the toolbar through its own binding.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ToolbarBinding;

public final class ConstraintTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ToolbarBinding toolbar;
    public final TextView text;

    public ConstraintTextBinding(ConstraintLayout constraintLayout, ToolbarBinding toolbarBinding, TextView textView, TextView textView2, TextView textView3, View view) {
        this.root = constraintLayout;
        this.toolbar = toolbarBinding;
        this.text = textView;
    }

    @Override
    public View getRoot() {
        // Returns only the outer layout; the nested toolbar binding stays reachable through the
        // toolbar field.
        return this.root;
    }
}

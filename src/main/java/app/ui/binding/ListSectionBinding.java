/*
 * Binds a constraint-layout root holding a linear container, a RecyclerView and a nested toolbar
 * binding; no adapter or layout manager is set here, so callers attach them to recyclerView.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ToolbarBinding;

public final class ListSectionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final ToolbarBinding toolbar;

    /**
     * Each field is assigned once, and the binding keeps no other state.
     */
    public ListSectionBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, RecyclerView recyclerView, ToolbarBinding toolbarBinding, TextView textView, View view) {
        this.root = constraintLayout;
        this.container = linearLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbarBinding;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

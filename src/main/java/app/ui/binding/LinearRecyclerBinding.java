/*
 * Holds a list screen made of a ConstraintLayout root, an inner LinearLayout, a RecyclerView, a
 * TextView named msgEmpty, a View named tvLine and a nested ToolbarBinding, all set once by the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;

// 线性列表绑定
public final class LinearRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This inner LinearLayout is separate from rootView; getRoot returns the outer
     * ConstraintLayout, not this.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ToolbarBinding coordinator;

    @NonNull
    public final TextView msgEmpty;

    /**
     * Typed as plain View, so any TextView-specific call needs a cast.
     */
    @NonNull
    public final View tvLine;

    public LinearRecyclerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout rootLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull ToolbarBinding coordinator,
            @NonNull TextView msgEmpty,
            @NonNull View tvLine) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.coordinator = coordinator;
        this.msgEmpty = msgEmpty;
        this.tvLine = tvLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

package app.ui.binding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;
import com.library.common.view.ShapeTextView;

/**
 * Page with loading and empty stubs and two buttons.
 */
public final class StubsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ViewStub loadingStub;

    @NonNull
    public final ViewStub emptyStub;

    @NonNull
    public final ShapeTextView actionButton;

    @NonNull
    public final ShapeTextView secondButton;

    /**
     * The toolbar binding is accepted but not stored, so it has no field here.
     */
    public StubsBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub loadingStub, @NonNull ViewStub emptyStub, @NonNull ToolbarBinding toolbar, @NonNull ShapeTextView actionButton, @NonNull ShapeTextView secondButton) {
        this.rootView = rootView;
        this.loadingStub = loadingStub;
        this.emptyStub = emptyStub;
        this.actionButton = actionButton;
        this.secondButton = secondButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

/*
 * Binds activity_garve_vio_receive_result, which holds two ViewStubs (loadingStub and emptyStub)
 * and two shaped text buttons under a ConstraintLayout root. inflate builds the tree, bind finds
 * each view by id, and the constructor keeps every one except the toolbar binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import com.alsarex.cn.brand_union.R;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;
import com.library.common.view.ShapeTextView;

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
     * The ToolbarBinding argument is required but not stored. Code that needs the toolbar must
     * look it up again from the root.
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

  /** Inflates activity_garve_vio_receive_result; each view is looked up by its id and handed in constructor order. */
  @NonNull
  public static StubsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_garve_vio_receive_result, null, false));
  }

  @NonNull
  public static StubsBinding bind(@NonNull View rootView) {
    // tv_go_home feeds actionButton and tv_share feeds secondButton. These two lookups must stay
    // in this order to line up with the constructor's last two parameters. The root cast throws
    // ClassCastException for a root that is not a ConstraintLayout.
    return new StubsBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.loading_stub),
        rootView.findViewById(R.id.empty_stub),
        ToolbarBinding.bind(rootView.findViewById(R.id.toolbar)),
        rootView.findViewById(R.id.tv_go_home),
        rootView.findViewById(R.id.tv_share));
  }

}

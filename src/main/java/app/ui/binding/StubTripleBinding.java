/*
 * Holds three ViewStub placeholders under a ConstraintLayout root, assigned by position to
 * stubOne, stubTwo and stubThree. A ViewStub removes itself from its parent once inflated. After
 * that the stored stub is detached, so callers should keep the view that inflate returns.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class StubTripleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ViewStub stubOne;

    @NonNull
    public final ViewStub stubTwo;

    @NonNull
    public final ViewStub stubThree;

    public StubTripleBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub transgredienceDepositPriceStub, @NonNull ViewStub guaranteeTimeStub, @NonNull ViewStub certificateDepositPriceStub) {
        this.rootView = rootView;
        this.stubOne = transgredienceDepositPriceStub;
        this.stubTwo = guaranteeTimeStub;
        this.stubThree = certificateDepositPriceStub;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

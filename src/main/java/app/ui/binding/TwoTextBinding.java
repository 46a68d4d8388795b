/*
 * Holds two text views, titleText and subtitleText, under a ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Only textLeft and textRight are kept, as titleText and subtitleText. The two icon Views and
     * both explain texts are accepted and dropped, so callers cannot reach them.
     */
    public TwoTextBinding(@NonNull ConstraintLayout rootView, @NonNull View iconTextLeft, @NonNull View iconTextRight, @NonNull TextView textLeft, @NonNull TextView textRight, @NonNull TextView textLeftExplain, @NonNull TextView textRightExplain) {
        this.rootView = rootView;
        this.titleText = textLeft;
        this.subtitleText = textRight;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

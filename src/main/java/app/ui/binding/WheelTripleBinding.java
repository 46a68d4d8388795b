/*
 * Binds three WheelViews plus cancel and confirm TextViews under a ConstraintLayout root. The
 * ordinal getters map first, second and third to timezone, tvInterval and tvStartTime, and left
 * and right to cancel and confirm, returning the same objects as the public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;

public final class WheelTripleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final WheelView timezone;

    @NonNull
    public final WheelView tvInterval;

    @NonNull
    public final WheelView tvStartTime;

    /**
     * The three wheels share a type and are matched by position: timezone, tvInterval,
     * tvStartTime. Any other order compiles and shifts what getFirstWheel through getThirdWheel
     * return.
     */
    public WheelTripleBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm,
            @NonNull WheelView timezone,
            @NonNull WheelView tvInterval,
            @NonNull WheelView tvStartTime) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.timezone = timezone;
        this.tvInterval = tvInterval;
        this.tvStartTime = tvStartTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public WheelView getFirstWheel() {
        return timezone;
    }

    public WheelView getSecondWheel() {
        return tvInterval;
    }

    public WheelView getThirdWheel() {
        return tvStartTime;
    }

    public TextView getLeftText() {
        return tvCancel;
    }

    public TextView getRightText() {
        return tvConfirm;
    }
}

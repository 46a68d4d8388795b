/*
 * Binds a cancel TextView, a confirm TextView and one WheelView under a ConstraintLayout root. The
 * getters return the same objects as the public fields, under left and right names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;

public final class WheelPickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final WheelView wheelview;

    public WheelPickerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm,
            @NonNull WheelView wheelview) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.wheelview = wheelview;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as the wheelview field.
     */
    public WheelView getWheelView() {
        return wheelview;
    }

    /**
     * Returns tvCancel; in the getter naming, cancel is left and confirm is right.
     */
    public TextView getLeftText() {
        return tvCancel;
    }

    public TextView getRightText() {
        return tvConfirm;
    }
}

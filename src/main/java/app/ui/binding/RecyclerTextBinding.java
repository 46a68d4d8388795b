/*
 * Binds a RecyclerView named rvRecords and three TextViews (tvCheckinStart, tvCheckoutEnd,
 * tvCheckoutTime) under a ConstraintLayout root. The constructor assigns the public fields, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvRecords;

    @NonNull
    public final TextView tvCheckinStart;

    @NonNull
    public final TextView tvCheckoutEnd;

    @NonNull
    public final TextView tvCheckoutTime;

    /**
     * The three TextViews come last and share a type, so only argument order (checkin start,
     * checkout end, checkout time) keeps each field on its intended view.
     */
    public RecyclerTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvRecords,
            @NonNull RelativeLayout relativeLayout,
            @NonNull TextView tvCheckinStart,
            @NonNull TextView tvCheckoutEnd,
            @NonNull TextView tvCheckoutTime) {
        this.rootView = rootView;
        this.rvRecords = rvRecords;
        this.tvCheckinStart = tvCheckinStart;
        this.tvCheckoutEnd = tvCheckoutEnd;
        this.tvCheckoutTime = tvCheckoutTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

/*
 * Holds three text labels under a ConstraintLayout root. Nothing here sets their text; callers
 * write to the labels directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextTripleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    /**
     * Seven arguments come in. The two layout Views and removeCarCancelPriceExplain are dropped,
     * and the three TextViews that are kept go to labelOne, labelTwo and labelThree in argument
     * order.
     */
    public TextTripleBinding(@NonNull ConstraintLayout rootView, @NonNull View removeCarRecordDateLayout, @NonNull View removeCarRecordNumberLayout, @NonNull TextView removeCarRecordDate, @NonNull TextView removeCarRecordNumber, @NonNull TextView removeCarCancelPrice, @NonNull TextView removeCarCancelPriceExplain) {
        this.rootView = rootView;
        this.labelOne = removeCarRecordDate;
        this.labelTwo = removeCarRecordNumber;
        this.labelThree = removeCarCancelPrice;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

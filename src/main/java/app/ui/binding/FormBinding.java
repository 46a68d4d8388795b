/*
 * Gives typed fields for a form screen with an account row, a card selection area showing four
 * card details, a ShapeTextView and a nested ToolbarBinding. Every view is passed to the
 * constructor and stored once. getRoot returns the outer ConstraintLayout, which is a separate
 * field from accountLayout even though both are ConstraintLayouts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;
import com.library.common.view.ShapeTextView;

public final class FormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is a ConstraintLayout like rootView but held separately; use getRoot, not this field,
     * for the screen root.
     */
    @NonNull
    public final ConstraintLayout accountLayout;

    @NonNull
    public final EditText edAccount;

    @NonNull
    public final ImageView ivAccount;

    @NonNull
    public final ImageView ivEditName;

    @NonNull
    public final RelativeLayout membershipCardSelectLayout;

    @NonNull
    public final ToolbarBinding coordinator;

    /**
     * selectedCardCost, selectedCardDays, selectedCardTitle and selectedCardValid are four
     * TextViews matched by constructor position only, so their argument order must stay cost,
     * days, title, valid.
     */
    @NonNull
    public final TextView selectedCardCost;

    @NonNull
    public final TextView selectedCardDays;

    @NonNull
    public final TextView selectedCardTitle;

    @NonNull
    public final TextView selectedCardValid;

    @NonNull
    public final ShapeTextView shapeTextView;

    /**
     * Takes twelve arguments, several of the same type: two ConstraintLayouts, two ImageViews and
     * four TextViews. The compiler cannot catch a swap within a type.
     */
    public FormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout accountLayout,
            @NonNull EditText edAccount,
            @NonNull ImageView ivAccount,
            @NonNull ImageView ivEditName,
            @NonNull RelativeLayout membershipCardSelectLayout,
            @NonNull ToolbarBinding coordinator,
            @NonNull TextView selectedCardCost,
            @NonNull TextView selectedCardDays,
            @NonNull TextView selectedCardTitle,
            @NonNull TextView selectedCardValid,
            @NonNull ShapeTextView shapeTextView) {
        this.rootView = rootView;
        this.accountLayout = accountLayout;
        this.edAccount = edAccount;
        this.ivAccount = ivAccount;
        this.ivEditName = ivEditName;
        this.membershipCardSelectLayout = membershipCardSelectLayout;
        this.coordinator = coordinator;
        this.selectedCardCost = selectedCardCost;
        this.selectedCardDays = selectedCardDays;
        this.selectedCardTitle = selectedCardTitle;
        this.selectedCardValid = selectedCardValid;
        this.shapeTextView = shapeTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

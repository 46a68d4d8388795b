package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Card binding. The second TextView argument is not stored.
 */
public final class CardBinding implements c0.a0.a {
    public final CardView root;
    public final TextView text;
    public final View view;

    /**
     * text takes the first TextView. view holds the plain View argument.
     */
    public CardBinding(CardView cardView, TextView textView, TextView textView2, View view) {
        this.root = cardView;
        this.text = textView;
        this.view = view;
    }

    @Override
    public View b() {
        return this.root;
    }
}

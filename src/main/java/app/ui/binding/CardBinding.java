/*
 * Keeps a card root, one text view and one plain view as final fields, all set once in the
 * constructor; getRoot returns the card so a host can attach it.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardBinding implements ViewBinding {
    public final CardView root;
    public final TextView text;
    public final View view;

    public CardBinding(CardView cardView, TextView textView, TextView textView2, View view) {
        this.root = cardView;
        this.text = textView;
        this.view = view;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

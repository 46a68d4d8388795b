/*
 * Holds a linear-layout root, two shape buttons and a text view, set once in the constructor;
 * getRoot returns the root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.common.view.ShapeTextView;

public final class ShapeButtonsBinding implements ViewBinding {
    public final LinearLayout root;
    public final ShapeTextView firstButton;
    public final TextView text;
    public final ShapeTextView secondButton;

    /**
     * The text view argument sits between the two buttons and becomes text, and the argument order
     * decides which button is firstButton.
     */
    public ShapeButtonsBinding(LinearLayout linearLayout, ShapeTextView shapeTextView, TextView textView, ShapeTextView shapeTextView2, TextView textView2) {
        this.root = linearLayout;
        this.firstButton = shapeTextView;
        this.text = textView;
        this.secondButton = shapeTextView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

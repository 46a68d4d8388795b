package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.common.view.ShapeTextView;

/**
 * Button row binding. The second TextView argument is dropped, and only the first becomes text.
 */
public final class ShapeButtonsBinding implements c0.a0.a {
    public final LinearLayout root;
    public final ShapeTextView firstButton;
    public final TextView text;
    public final ShapeTextView secondButton;

    /**
     * The two ShapeTextViews sit apart in the argument list. Their order fixes firstButton and
     * secondButton.
     */
    public ShapeButtonsBinding(LinearLayout linearLayout, ShapeTextView shapeTextView, TextView textView, ShapeTextView shapeTextView2, TextView textView2) {
        this.root = linearLayout;
        this.firstButton = shapeTextView;
        this.text = textView;
        this.secondButton = shapeTextView2;
    }

    @Override
    public View b() {
        return this.root;
    }
}

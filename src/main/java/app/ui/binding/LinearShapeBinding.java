/*
 * Keeps a linear-layout root, an image view and two shape buttons as final fields set in the
 * constructor; getRoot returns the root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.common.view.ShapeTextView;

public final class LinearShapeBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView image;
    public final ShapeTextView firstButton;
    public final ShapeTextView secondButton;

    /**
     * The two ShapeTextView arguments become firstButton and secondButton in the order they are
     * passed.
     */
    public LinearShapeBinding(LinearLayout linearLayout, ImageView imageView, ShapeTextView shapeTextView, ShapeTextView shapeTextView2, TextView textView) {
        this.root = linearLayout;
        this.image = imageView;
        this.firstButton = shapeTextView;
        this.secondButton = shapeTextView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

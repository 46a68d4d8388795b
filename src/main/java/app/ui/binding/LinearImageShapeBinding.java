package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.library.common.view.ShapeTextView;

/**
 * Image with a shape button inside a LinearLayout root.
 */
public final class LinearImageShapeBinding implements c0.a0.a {
    public final LinearLayout root;
    public final ImageView image;
    public final ShapeTextView button;

    /**
     * Every argument is stored. None are dropped.
     */
    public LinearImageShapeBinding(LinearLayout linearLayout, ImageView imageView, ShapeTextView shapeTextView) {
        this.root = linearLayout;
        this.image = imageView;
        this.button = shapeTextView;
    }

    @Override
    public View b() {
        return this.root;
    }
}

/*
 * Holds a linear-layout root, an image view and a shape button, and can build itself by inflating
 * a dialog layout and finding its two children by id. Since inflation uses no parent, the caller
 * attaches getRoot to a dialog or window.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alsarex.cn.brand_union.R;
import com.library.common.view.ShapeTextView;

public final class LinearImageShapeBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView image;
    public final ShapeTextView button;

    public LinearImageShapeBinding(LinearLayout linearLayout, ImageView imageView, ShapeTextView shapeTextView) {
        this.root = linearLayout;
        this.image = imageView;
        this.button = shapeTextView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /** Inflates the authentication notice; the close icon and the button are looked up by id. */
    public static LinearImageShapeBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout's own root view
        // detached, so the cast to LinearLayout below depends on that root's type.
        View root = inflater.inflate(R.layout.dialog_auth_notice, null, false);
        return new LinearImageShapeBinding((LinearLayout) root, root.findViewById(R.id.iv_close), root.findViewById(R.id.btn_operate));
    }
}

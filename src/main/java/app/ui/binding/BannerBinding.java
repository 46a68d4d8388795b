/*
 * Holds direct references to a banner view and a shape-styled button under a constraint-layout
 * root, so callers reach them without repeated view lookups; getRoot hands the root to whatever
 * hosts the layout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.library.common.view.ShapeTextView;
import com.youth.banner.Banner;

public final class BannerBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final Banner banner;
    public final ShapeTextView button;

    public BannerBinding(ConstraintLayout constraintLayout, Banner banner, ShapeTextView shapeTextView) {
        this.root = constraintLayout;
        this.banner = banner;
        this.button = shapeTextView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

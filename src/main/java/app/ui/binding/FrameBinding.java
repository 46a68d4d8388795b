package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * The second FrameLayout argument is not stored. Only the root is exposed.
 */
public final class FrameBinding implements c0.a0.a {
    public final FrameLayout root;

    public FrameBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.root = frameLayout;
    }

    @Override
    public View b() {
        return this.root;
    }
}

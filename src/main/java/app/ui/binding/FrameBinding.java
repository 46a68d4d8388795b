/*
 * Wraps a single frame-layout root and returns it from getRoot, giving a host a typed handle on a
 * layout with no other bound views.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;

public final class FrameBinding implements ViewBinding {
    public final FrameLayout root;

    public FrameBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.root = frameLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

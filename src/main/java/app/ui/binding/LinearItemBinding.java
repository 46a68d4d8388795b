/*
 * Holds the views of one LinearLayout item, an icon and a shaped label text. Argument names match
 * field names one to one, and getRoot returns the LinearLayout itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.library.common.view.ShapeTextView;

public final class LinearItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ShapeTextView labelText;

    public LinearItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull ShapeTextView labelText) {
        this.rootView = rootView;
        this.icon = icon;
        this.labelText = labelText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

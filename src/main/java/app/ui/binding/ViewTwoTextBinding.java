/*
 * Same shape as ViewTwoTextAltBinding but for addGroupText and addGroupBtn: a TextView and a View
 * under a View root, set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewTwoTextBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView addGroupText;

    @NonNull
    public final View addGroupBtn;

    public ViewTwoTextBinding(
            @NonNull View rootView,
            @NonNull TextView addGroupText,
            @NonNull View addGroupBtn) {
        // Each argument is kept by reference, and getRoot later returns rootView unchanged.
        this.rootView = rootView;
        this.addGroupText = addGroupText;
        this.addGroupBtn = addGroupBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

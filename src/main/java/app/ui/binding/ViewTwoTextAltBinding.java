/*
 * Binds a TextView named addFriendText and a View named addFriendBtn under a View root, all set
 * once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewTwoTextAltBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView addFriendText;

    /**
     * Typed as plain View, so click listeners can be set directly, but TextView calls need a cast.
     */
    @NonNull
    public final View addFriendBtn;

    public ViewTwoTextAltBinding(
            @NonNull View rootView,
            @NonNull TextView addFriendText,
            @NonNull View addFriendBtn) {
        this.rootView = rootView;
        this.addFriendText = addFriendText;
        this.addFriendBtn = addFriendBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

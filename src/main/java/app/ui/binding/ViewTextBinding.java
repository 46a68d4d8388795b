/*
 * Holds two TextViews named userInfoIcon and userInfoText and a View named userInfoBtn under a
 * root typed as plain View. The constructor assigns them, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewTextBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * userInfoIcon is a TextView, so ImageView calls such as setImageResource are not available on
     * it.
     */
    @NonNull
    public final TextView userInfoIcon;

    @NonNull
    public final TextView userInfoText;

    @NonNull
    public final View userInfoBtn;

    public ViewTextBinding(
            @NonNull View rootView,
            @NonNull TextView userInfoIcon,
            @NonNull TextView userInfoText,
            @NonNull View userInfoBtn) {
        this.rootView = rootView;
        this.userInfoIcon = userInfoIcon;
        this.userInfoText = userInfoText;
        this.userInfoBtn = userInfoBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

/*
 * Binds a row made of an icon ImageView, a title TextView and an action ImageView under a root
 * typed as plain View, so getRoot returns whatever view type the caller supplied.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

// 图标 + 标题布局绑定
public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final ImageView actionImageView;

    /**
     * iconImageView and actionImageView are both ImageViews, so only position keeps them apart.
     */
    public ImageTextBinding(
            @NonNull View rootView,
            @NonNull ImageView iconImageView,
            @NonNull TextView titleTextView,
            @NonNull ImageView actionImageView) {
        this.rootView = rootView;
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
        this.actionImageView = actionImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

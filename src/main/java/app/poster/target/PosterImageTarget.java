/*
 * Glide bitmap target that sets a loaded image on the plain icon image of the activity's
 * received-card binding.
 */
package app.poster.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.alsarex.brand.garromex.share.poster.PosterShareActivity;

import app.ui.binding.AvatarCardBinding;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class PosterImageTarget extends SimpleTarget<Bitmap> {
    public final PosterShareActivity activity;

    public PosterImageTarget(final PosterShareActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap response, Transition<? super Bitmap> glideAnimation) {
        Bitmap bitmap = (Bitmap) response;
        AvatarCardBinding binding = activity.receivedBinding;
        if (binding != null) {
            ImageView imageView = binding.iconImage;
            if (null != imageView) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

}

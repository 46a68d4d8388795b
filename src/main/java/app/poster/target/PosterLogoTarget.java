/*
 * Glide bitmap target that shows a finished image in the avatar image of the activity's recommend
 * binding.
 */
package app.poster.target;

import android.graphics.Bitmap;

import com.makeramen.roundedimageview.RoundedImageView;
import com.alsarex.brand.garromex.share.poster.PosterShareActivity;

import app.ui.binding.UserInfoBinding;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class PosterLogoTarget extends SimpleTarget<Bitmap> {
    public final PosterShareActivity activity;

    public PosterLogoTarget(final PosterShareActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap response, Transition<? super Bitmap> glideAnimation) {
        Bitmap bitmap = (Bitmap) response;
        UserInfoBinding binding = activity.recommendBinding;
        if (binding != null) {
            RoundedImageView imageView = binding.avatarImage;
            if (null != imageView) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

}

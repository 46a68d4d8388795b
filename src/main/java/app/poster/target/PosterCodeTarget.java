/*
 * Glide bitmap target that places a loaded image into the goods cover image of the activity's
 * goods binding.
 */
package app.poster.target;

import android.graphics.Bitmap;

import com.makeramen.roundedimageview.RoundedImageView;
import com.alsarex.brand.garromex.share.poster.PosterShareActivity;

import app.ui.binding.GoodsBinding;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class PosterCodeTarget extends SimpleTarget<Bitmap> {
    public final PosterShareActivity activity;

    public PosterCodeTarget(final PosterShareActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap response, Transition<? super Bitmap> glideAnimation) {
        Bitmap bitmap = (Bitmap) response;
        GoodsBinding binding = activity.goodsBinding;
        if (binding != null) {
            RoundedImageView imageView = binding.goodsCoverImage;
            if (null != imageView) {
                imageView.setImageBitmap(bitmap);

            }
        }
    }

}

package app.poster.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.alsarex.brand.garromex.share.poster.PosterShareActivity;

import app.ui.binding.AvatarCardBinding;
import d.f.a.g.j.i;

/**
 * Image load target that puts the loaded bitmap into the icon image of receivedBinding.
 */
public final class PosterImageTarget extends i {
    public final PosterShareActivity activity;

    public PosterImageTarget(final PosterShareActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object response, d.f.a.g.k.b glideAnimation) {
        // Unchecked cast; a result that is not a Bitmap throws ClassCastException.
        Bitmap bitmap = (Bitmap) response;
        AvatarCardBinding binding = activity.receivedBinding;
        // Does nothing if the binding is not yet set when the load finishes.
        if (binding != null) {
            ImageView imageView = binding.iconImage;
            if (null != imageView) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

}

/*
 * Feeds a banner carousel with image pages: onCreateHolder builds one full-size, center-cropped
 * ImageView per page inside a ViewHolder, and onBindView loads that page's data item into it with
 * Glide.
 */
package app.find.moodtopic;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.alsarex.cn.brand_union.R;
import com.youth.banner.adapter.BannerAdapter;

import adapter.ViewHolder;

import java.util.List;

/** @noinspection NullableProblems*/
public class BannerImageAdapter extends BannerAdapter {
    public BannerImageAdapter(List data) {
        super(data);
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Matching the parent on both sides makes each slide cover the whole carousel area.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each data item is cast to String and used as the image URL, so the list given to the
        // constructor holds URL strings; the image fades in with image_fade_in.
        String url = (String) data;
        Glide.with(viewHolder.itemView)
                .load(url)
                .centerCrop()
                .transition(GenericTransitionOptions.with(R.anim.image_fade_in))
                .into((ImageView) viewHolder.itemView);
    }
}

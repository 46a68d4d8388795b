/*
 * Supplies banner slides. Each slide is a full-size ImageView built in code, and binding loads the
 * ad's picture into it with Glide, center-cropped and faded in.
 */
package app.garvevio.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.alsarex.brand.garromex.entity.CommonAdBean;
import com.alsarex.cn.brand_union.R;
import com.youth.banner.adapter.BannerAdapter;

import adapter.ViewHolder;

import java.util.List;

public class GarveVioBannerAdapter extends BannerAdapter<CommonAdBean, ViewHolder> {


    @Override
    public void onBindView(ViewHolder holder, CommonAdBean data, int position, int size) {
        // The cast holds because onCreateHolder builds every holder around a bare ImageView as its
        // itemView.
        Glide.with(holder.itemView).load(data.getPic()).centerCrop()
            .transition(GenericTransitionOptions.with(R.anim.image_fade_in))
            .into((ImageView) holder.itemView);
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // No layout file is inflated; the ImageView itself fills the slide, so the holder has no
        // child views to look up.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(imageView);
    }

    public GarveVioBannerAdapter(List<CommonAdBean> list) {
        super(list);
    }
}

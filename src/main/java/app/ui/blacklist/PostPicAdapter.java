/*
 * Shows one picked image per row from its compressed path, with center crop, rounded corners and a
 * placeholder color. It also registers clicks on the delete view so the adapter's child-click
 * listener receives them.
 */
package app.ui.blacklist;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.alsarex.cn.brand_union.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.image.ImageLoader;
import app.image.transform.RoundedCornersTransform;

public final class PostPicAdapter extends BaseQuickAdapter {
    public PostPicAdapter(@NotNull List<LocalMedia> data) {
        super(R.layout.item_post_suggest_pic, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        LocalMedia item = (LocalMedia) o;
        if (item != null) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            Context context = this.mContext;
            ImageView iv_pic = (ImageView)helper.getView(R.id.iv_pic);
            String url = item.getCompressPath();
            // Nothing is loaded when ImageLoader reports the context as not valid or when the
            // compressed path is null or empty. In either case the row keeps whatever image it
            // showed last.
            if (imageLoader.isContextValid(context) && !TextUtils.isEmpty(url)) {
                // The requested size is the ImageView's current width and height at bind time.
                RequestOptions requestOptions = new RequestOptions()
                        .override(iv_pic.getWidth(), iv_pic.getHeight()).centerCrop()
                        .transform(new RoundedCornersTransform(10.0F, 1))
                        .placeholder(R.color.black2);
                Glide.with(context).asBitmap().load(url).apply(requestOptions).into(iv_pic);
            }

            helper.addOnClickListener(R.id.v_delete);
        }

    }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for goods: the views its screen looks up.
 */
public final class GoodsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView goodsCoverImage;
    public final ImageView goodsImage;

    public GoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView goodsCoverImage, @NonNull ImageView goodsImage) {
        this.rootView = rootView;
        this.goodsCoverImage = goodsCoverImage;
        this.goodsImage = goodsImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.goods_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.goods_cover_image;
            ImageView goodsCoverImage = rootView.findViewById(id);
            if (goodsCoverImage == null) {
                break missingId;
            }
            id = R.id.goods_image;
            ImageView goodsImage = rootView.findViewById(id);
            if (goodsImage == null) {
                break missingId;
            }
            return new GoodsBinding((LinearLayout) rootView, goodsCoverImage, goodsImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

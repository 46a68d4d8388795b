package app.main.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for goods: the views its screen looks up.
 */
public final class GoodsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout infoLayout;
    public final TextView inviteCodeText;
    public final TextView originPriceText;
    public final TextView priceText;
    public final ImageView qrImage;
    public final TextView titleText;
    public final TextView userNameText;

    public GoodsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout infoLayout, @NonNull TextView inviteCodeText, @NonNull TextView originPriceText, @NonNull TextView priceText, @NonNull ImageView qrImage, @NonNull TextView titleText, @NonNull TextView userNameText) {
        this.rootView = rootView;
        this.infoLayout = infoLayout;
        this.inviteCodeText = inviteCodeText;
        this.originPriceText = originPriceText;
        this.priceText = priceText;
        this.qrImage = qrImage;
        this.titleText = titleText;
        this.userNameText = userNameText;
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
        View root = inflater.inflate(R.layout.goods, parent, false);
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
            id = R.id.info_layout;
            LinearLayout infoLayout = rootView.findViewById(id);
            if (infoLayout == null) {
                break missingId;
            }
            id = R.id.invite_code_text;
            TextView inviteCodeText = rootView.findViewById(id);
            if (inviteCodeText == null) {
                break missingId;
            }
            id = R.id.origin_price_text;
            TextView originPriceText = rootView.findViewById(id);
            if (originPriceText == null) {
                break missingId;
            }
            id = R.id.price_text;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.qr_image;
            ImageView qrImage = rootView.findViewById(id);
            if (qrImage == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.user_name_text;
            TextView userNameText = rootView.findViewById(id);
            if (userNameText == null) {
                break missingId;
            }
            return new GoodsBinding((LinearLayout) rootView, infoLayout, inviteCodeText, originPriceText, priceText, qrImage, titleText, userNameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

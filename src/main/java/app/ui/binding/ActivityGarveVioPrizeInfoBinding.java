/*
 * Wraps the prize-info layout and resolves its eleven required child views into final fields, so a
 * screen can reach them without its own lookups. Both inflate methods end in bind, which searches
 * the IDs in a fixed order and either builds the holder or fails on the first missing view; the
 * constructor only stores what bind found.
 */
package app.ui.binding;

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
 * Binding for activity_garve_vio_prize_info: the views its screen looks up.
 */
public final class ActivityGarveVioPrizeInfoBinding implements ViewBinding {
    /**
     * The object bind received; every other field was found inside it, so none is null after a
     * successful bind.
     */
    public final LinearLayout rootView;
    public final ImageView ivAvatar;
    public final ImageView ivProduct;
    public final LinearLayout productLayout;
    public final TextView tvGet;
    public final TextView tvGoHome;
    public final TextView tvOriginPrice;
    public final TextView tvPrice;
    public final TextView tvPrizeDesc;
    public final TextView tvPrizeTip;
    public final TextView tvTitle;
    public final TextView tvUserName;

    /**
     * Stores the views unchecked; only bind guarantees they are non-null and come from one tree.
     */
    public ActivityGarveVioPrizeInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivProduct, @NonNull LinearLayout productLayout, @NonNull TextView tvGet, @NonNull TextView tvGoHome, @NonNull TextView tvOriginPrice, @NonNull TextView tvPrice, @NonNull TextView tvPrizeDesc, @NonNull TextView tvPrizeTip, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivProduct = ivProduct;
        this.productLayout = productLayout;
        this.tvGet = tvGet;
        this.tvGoHome = tvGoHome;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPrice = tvPrice;
        this.tvPrizeDesc = tvPrizeDesc;
        this.tvPrizeTip = tvPrizeTip;
        this.tvTitle = tvTitle;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGarveVioPrizeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no container layout params and stays detached until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGarveVioPrizeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; attachToRoot stays false so inflate returns
        // the root itself, which bind needs. With attachToParent true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.activity_garve_vio_prize_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGarveVioPrizeInfoBinding bind(@NonNull View rootView) {
        // Set before each search so that, after a break, it names exactly the view that was
        // missing.
        int id;
        // A failed lookup breaks out of this labelled block to the error path; only full success
        // returns from inside it.
        missingId:
        {
            id = R.id.iv_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.iv_product;
            ImageView ivProduct = rootView.findViewById(id);
            if (ivProduct == null) {
                break missingId;
            }
            id = R.id.product_layout;
            LinearLayout productLayout = rootView.findViewById(id);
            if (productLayout == null) {
                break missingId;
            }
            id = R.id.tv_get;
            TextView tvGet = rootView.findViewById(id);
            if (tvGet == null) {
                break missingId;
            }
            id = R.id.tv_go_home;
            TextView tvGoHome = rootView.findViewById(id);
            if (tvGoHome == null) {
                break missingId;
            }
            id = R.id.tv_origin_price;
            TextView tvOriginPrice = rootView.findViewById(id);
            if (tvOriginPrice == null) {
                break missingId;
            }
            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.tv_prize_desc;
            TextView tvPrizeDesc = rootView.findViewById(id);
            if (tvPrizeDesc == null) {
                break missingId;
            }
            id = R.id.tv_prize_tip;
            TextView tvPrizeTip = rootView.findViewById(id);
            if (tvPrizeTip == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout, even when all eleven
            // views were found.
            return new ActivityGarveVioPrizeInfoBinding((LinearLayout) rootView, ivAvatar, ivProduct, productLayout, tvGet, tvGoHome, tvOriginPrice, tvPrice, tvPrizeDesc, tvPrizeTip, tvTitle, tvUserName);
        }
        // getResourceName gives the package:type/entry name, so a missing iv_product yields a
        // message ending in id/iv_product; later missing views go unreported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

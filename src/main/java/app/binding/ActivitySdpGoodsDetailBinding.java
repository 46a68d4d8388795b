/*
 * Holds the eleven views of activity_sdp_goods_detail: a Banner, a NestedScrollView, price,
 * product title and qudao name and title texts, an HTML text with its container, a coupon
 * container, a goods-info block and a direct-link TextView. Creation flows from inflate to bind.
 * bind either returns an object in which every field is non-null or throws before any object
 * exists, so no partly filled binding can reach a caller. Views are found anywhere below the root,
 * not only among its direct children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;
import com.youth.banner.Banner;

/**
 * Binding for activity_sdp_goods_detail: the views its screen looks up.
 */
public final class ActivitySdpGoodsDetailBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView btnDirectLink;
    public final LinearLayout couponLayout;
    /**
     * Banner comes from the com.youth.banner library; bind finds it by ID like the platform views,
     * so the layout's view type must match or the assignment fails with ClassCastException.
     */
    public final Banner detailBanner;
    public final LinearLayout goodsInfo;
    public final LinearLayout htmlLayout;
    public final NestedScrollView nestedScrollview;
    public final TextView tvGoodsHtml;
    public final TextView tvPrice;
    public final TextView tvProductTitle;
    public final TextView tvQudaoName;
    public final TextView tvQudaoTitle;

    /**
     * Arguments arrive in the order bind looks them up; nothing in the constructor checks for
     * null.
     */
    public ActivitySdpGoodsDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDirectLink, @NonNull LinearLayout couponLayout, @NonNull Banner detailBanner, @NonNull LinearLayout goodsInfo, @NonNull LinearLayout htmlLayout, @NonNull NestedScrollView nestedScrollview, @NonNull TextView tvGoodsHtml, @NonNull TextView tvPrice, @NonNull TextView tvProductTitle, @NonNull TextView tvQudaoName, @NonNull TextView tvQudaoTitle) {
        this.rootView = rootView;
        this.btnDirectLink = btnDirectLink;
        this.couponLayout = couponLayout;
        this.detailBanner = detailBanner;
        this.goodsInfo = goodsInfo;
        this.htmlLayout = htmlLayout;
        this.nestedScrollview = nestedScrollview;
        this.tvGoodsHtml = tvGoodsHtml;
        this.tvPrice = tvPrice;
        this.tvProductTitle = tvProductTitle;
        this.tvQudaoName = tvQudaoName;
        this.tvQudaoTitle = tvQudaoTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySdpGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so nothing is attached and the root gets no parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySdpGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned view is the layout root, which
        // bind then casts; attaching, when asked, is done by hand just below.
        View root = inflater.inflate(R.layout.activity_sdp_goods_detail, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here, before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySdpGoodsDetailBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the lookup in progress, which lets the code after the block
        // report exactly which view was missing.
        missingId:
        {
            id = R.id.btn_direct_link;
            TextView btnDirectLink = rootView.findViewById(id);
            if (btnDirectLink == null) {
                break missingId;
            }
            id = R.id.coupon_layout;
            // Container views are looked up as LinearLayout; if the layout used another ViewGroup
            // type for one of them, the failure would come at this assignment rather than at the
            // null check.
            LinearLayout couponLayout = rootView.findViewById(id);
            if (couponLayout == null) {
                break missingId;
            }
            id = R.id.detail_banner;
            Banner detailBanner = rootView.findViewById(id);
            if (detailBanner == null) {
                break missingId;
            }
            id = R.id.goods_info;
            LinearLayout goodsInfo = rootView.findViewById(id);
            if (goodsInfo == null) {
                break missingId;
            }
            id = R.id.html_layout;
            LinearLayout htmlLayout = rootView.findViewById(id);
            if (htmlLayout == null) {
                break missingId;
            }
            id = R.id.nestedScrollview;
            NestedScrollView nestedScrollview = rootView.findViewById(id);
            if (nestedScrollview == null) {
                break missingId;
            }
            id = R.id.tv_goods_html;
            TextView tvGoodsHtml = rootView.findViewById(id);
            if (tvGoodsHtml == null) {
                break missingId;
            }
            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.tv_product_title;
            TextView tvProductTitle = rootView.findViewById(id);
            if (tvProductTitle == null) {
                break missingId;
            }
            id = R.id.tv_qudao_name;
            TextView tvQudaoName = rootView.findViewById(id);
            if (tvQudaoName == null) {
                break missingId;
            }
            id = R.id.tv_qudao_title;
            TextView tvQudaoTitle = rootView.findViewById(id);
            if (tvQudaoTitle == null) {
                break missingId;
            }
            // Every field is known to be non-null at this point, and the cast requires the layout
            // root to be a LinearLayout.
            return new ActivitySdpGoodsDetailBinding((LinearLayout) rootView, btnDirectLink, couponLayout, detailBanner, goodsInfo, htmlLayout, nestedScrollview, tvGoodsHtml, tvPrice, tvProductTitle, tvQudaoName, tvQudaoTitle);
        }
        // The missing ID is resolved to its resource name only on failure, so getResourceName runs
        // just when an exception is about to be thrown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

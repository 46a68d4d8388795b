/*
 * Holds the LinearLayout root of the activity_sd_store_detail layout and its seventeen child
 * views: a Banner, a NestedScrollView, an ImageView, three LinearLayouts and eleven TextViews.
 * inflate creates the tree and hands it to bind, which resolves every child by ID in a fixed
 * order. bind returns a binding only when all children are present. Otherwise it stops at the
 * first missing ID and throws a NullPointerException naming that resource, so a constructed
 * binding never holds a null field.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;
import com.youth.banner.Banner;

/**
 * Binding for activity_sd_store_detail: the views its screen looks up.
 */
public final class ActivitySdStoreDetailBinding implements ViewBinding {
    /**
     * The layout's root. getRoot returns it, and bind obtains it by casting the view it was given.
     */
    public final LinearLayout rootView;
    /**
     * The view at R.id.btn_go_buy must be a TextView or a subclass of it. Otherwise the typed
     * findViewById assignment in bind throws ClassCastException.
     */
    public final TextView btnGoBuy;
    public final LinearLayout buyLayout;
    public final LinearLayout couponLayout;
    public final Banner detailBanner;
    public final LinearLayout infoLayout;
    public final ImageView likeView;
    public final NestedScrollView scrollview;
    public final TextView tv02;
    public final TextView tv03;
    public final TextView tvBuyNum;
    public final TextView tvBuyPrice;
    public final TextView tvLikeCount;
    public final TextView tvPrice;
    public final TextView tvPriceDesc;
    public final TextView tvProductDesc;
    public final TextView tvProductTitle;
    public final TextView tvQudao;

    /**
     * Takes views that are already resolved. bind is the usual caller, and it passes only non-null
     * views found under the same root.
     */
    public ActivitySdStoreDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGoBuy, @NonNull LinearLayout buyLayout, @NonNull LinearLayout couponLayout, @NonNull Banner detailBanner, @NonNull LinearLayout infoLayout, @NonNull ImageView likeView, @NonNull NestedScrollView scrollview, @NonNull TextView tv02, @NonNull TextView tv03, @NonNull TextView tvBuyNum, @NonNull TextView tvBuyPrice, @NonNull TextView tvLikeCount, @NonNull TextView tvPrice, @NonNull TextView tvPriceDesc, @NonNull TextView tvProductDesc, @NonNull TextView tvProductTitle, @NonNull TextView tvQudao) {
        this.rootView = rootView;
        this.btnGoBuy = btnGoBuy;
        this.buyLayout = buyLayout;
        this.couponLayout = couponLayout;
        this.detailBanner = detailBanner;
        this.infoLayout = infoLayout;
        this.likeView = likeView;
        this.scrollview = scrollview;
        this.tv02 = tv02;
        this.tv03 = tv03;
        this.tvBuyNum = tvBuyNum;
        this.tvBuyPrice = tvBuyPrice;
        this.tvLikeCount = tvLikeCount;
        this.tvPrice = tvPrice;
        this.tvPriceDesc = tvPriceDesc;
        this.tvProductDesc = tvProductDesc;
        this.tvProductTitle = tvProductTitle;
        this.tvQudao = tvQudao;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySdStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySdStoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, and the manual addView below does the
        // attaching instead. That addView needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_sd_store_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySdStoreDetailBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first stores its ID in id, and a null result breaks out of this block, so
        // id then names the first view not found. For example, if btn_go_buy through tv_price are
        // all present but tv_price_desc is missing, id holds R.id.tv_price_desc and the lookups
        // after it never run.
        missingId:
        {
            id = R.id.btn_go_buy;
            TextView btnGoBuy = rootView.findViewById(id);
            if (btnGoBuy == null) {
                break missingId;
            }
            id = R.id.buy_layout;
            LinearLayout buyLayout = rootView.findViewById(id);
            if (buyLayout == null) {
                break missingId;
            }
            id = R.id.coupon_layout;
            LinearLayout couponLayout = rootView.findViewById(id);
            if (couponLayout == null) {
                break missingId;
            }
            id = R.id.detail_banner;
            Banner detailBanner = rootView.findViewById(id);
            if (detailBanner == null) {
                break missingId;
            }
            id = R.id.info_layout;
            LinearLayout infoLayout = rootView.findViewById(id);
            if (infoLayout == null) {
                break missingId;
            }
            id = R.id.likeView;
            ImageView likeView = rootView.findViewById(id);
            if (likeView == null) {
                break missingId;
            }
            id = R.id.scrollview;
            // findViewById searches the whole subtree of rootView. Views nested inside this scroll
            // container are therefore found from the root as well, in any order.
            NestedScrollView scrollview = rootView.findViewById(id);
            if (scrollview == null) {
                break missingId;
            }
            id = R.id.tv02;
            TextView tv02 = rootView.findViewById(id);
            if (tv02 == null) {
                break missingId;
            }
            id = R.id.tv03;
            TextView tv03 = rootView.findViewById(id);
            if (tv03 == null) {
                break missingId;
            }
            id = R.id.tv_buy_num;
            TextView tvBuyNum = rootView.findViewById(id);
            if (tvBuyNum == null) {
                break missingId;
            }
            id = R.id.tv_buy_price;
            TextView tvBuyPrice = rootView.findViewById(id);
            if (tvBuyPrice == null) {
                break missingId;
            }
            id = R.id.tv_like_count;
            TextView tvLikeCount = rootView.findViewById(id);
            if (tvLikeCount == null) {
                break missingId;
            }
            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.tv_price_desc;
            TextView tvPriceDesc = rootView.findViewById(id);
            if (tvPriceDesc == null) {
                break missingId;
            }
            id = R.id.tv_product_desc;
            TextView tvProductDesc = rootView.findViewById(id);
            if (tvProductDesc == null) {
                break missingId;
            }
            id = R.id.tv_product_title;
            TextView tvProductTitle = rootView.findViewById(id);
            if (tvProductTitle == null) {
                break missingId;
            }
            id = R.id.tv_qudao;
            TextView tvQudao = rootView.findViewById(id);
            if (tvQudao == null) {
                break missingId;
            }
            // Reached only when all seventeen lookups succeeded. The cast throws
            // ClassCastException if the root view is not a LinearLayout.
            return new ActivitySdStoreDetailBinding((LinearLayout) rootView, btnGoBuy, buyLayout, couponLayout, detailBanner, infoLayout, likeView, scrollview, tv02, tv03, tvBuyNum, tvBuyPrice, tvLikeCount, tvPrice, tvPriceDesc, tvProductDesc, tvProductTitle, tvQudao);
        }
        // Runs only after a failed lookup. It converts the numeric ID left in id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a large layout made of a Banner carousel, a MarqueeView, a NestedScrollView, several
 * LinearLayout sections, image views and many text views. There is no included toolbar, so every
 * field is a direct view, and bind runs twenty-two findViewById checks in field order before
 * building the object. inflate creates the tree unattached and passes it to bind. bind throws on
 * the first id it cannot find, so a created binding never holds a null field.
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
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

/**
 * Binding for activity_garve_vio_detail: the views its screen looks up.
 */
public final class ActivityGarveVioDetailBinding implements ViewBinding {
    /**
     * The layout root; getRoot returns this same object.
     */
    public final LinearLayout rootView;
    public final LinearLayout authenticLayout;
    /**
     * Typed as the imported Banner class, so the layout must declare banner with that exact class
     * or a subclass of it.
     */
    public final Banner banner;
    public final LinearLayout bottomLayout;
    public final LinearLayout brandLayout;
    /**
     * Declared as a TextView despite its btn prefix; a Button also passes, since Button extends
     * TextView.
     */
    public final TextView btnOperate;
    /**
     * Typed as the imported MarqueeView class; bind casts to it at assignment.
     */
    public final MarqueeView marqueeView;
    /**
     * Found like any other child; the root is still the LinearLayout, so this scroll view sits
     * somewhere inside it.
     */
    public final NestedScrollView nestedScrollview;
    public final LinearLayout ruleLayout;
    public final TextView tvApplyNumber;
    public final TextView tvBrandName;
    public final TextView tvGoodsPrice;
    public final TextView tvGoodsTitle;
    public final TextView tvLookDetail;
    public final TextView tvOriginPrice;
    public final TextView tvProcessNotice;
    public final TextView tvRewardText;
    public final LinearLayout winnerLayout;
    public final LinearLayout winnerSubLayout;
    public final TextView tvGoodsContent;
    public final ImageView ivProcess;
    public final LinearLayout winnerListLayout;
    public final ImageView ivBrandLogo;

    /**
     * Stores the views as given without checks; bind is the path that ensures none is null, so a
     * direct call must pass all twenty-three arguments non-null itself.
     */
    public ActivityGarveVioDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout authenticLayout, @NonNull Banner banner, @NonNull LinearLayout bottomLayout, @NonNull LinearLayout brandLayout, @NonNull TextView btnOperate, @NonNull MarqueeView marqueeView, @NonNull NestedScrollView nestedScrollview, @NonNull LinearLayout ruleLayout, @NonNull TextView tvApplyNumber, @NonNull TextView tvBrandName, @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsTitle, @NonNull TextView tvLookDetail, @NonNull TextView tvOriginPrice, @NonNull TextView tvProcessNotice, @NonNull TextView tvRewardText, @NonNull LinearLayout winnerLayout, @NonNull LinearLayout winnerSubLayout, @NonNull TextView tvGoodsContent, @NonNull ImageView ivProcess, @NonNull LinearLayout winnerListLayout, @NonNull ImageView ivBrandLogo) {
        this.rootView = rootView;
        this.authenticLayout = authenticLayout;
        this.banner = banner;
        this.bottomLayout = bottomLayout;
        this.brandLayout = brandLayout;
        this.btnOperate = btnOperate;
        this.marqueeView = marqueeView;
        this.nestedScrollview = nestedScrollview;
        this.ruleLayout = ruleLayout;
        this.tvApplyNumber = tvApplyNumber;
        this.tvBrandName = tvBrandName;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvGoodsTitle = tvGoodsTitle;
        this.tvLookDetail = tvLookDetail;
        this.tvOriginPrice = tvOriginPrice;
        this.tvProcessNotice = tvProcessNotice;
        this.tvRewardText = tvRewardText;
        this.winnerLayout = winnerLayout;
        this.winnerSubLayout = winnerSubLayout;
        this.tvGoodsContent = tvGoodsContent;
        this.ivProcess = ivProcess;
        this.winnerListLayout = winnerListLayout;
        this.ivBrandLogo = ivBrandLogo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGarveVioDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout params are not resolved against a container until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGarveVioDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the new root so bind can search under it; attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.activity_garve_vio_detail, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGarveVioDetailBinding bind(@NonNull View rootView) {
        // Holds the id being checked; after a break it is the first id that was missing, which the
        // message then names.
        int id;
        // The label shares its name with the String declared below; Java keeps labels and
        // variables in separate namespaces, so both compile.
        missingId:
        {
            id = R.id.authentic_layout;
            LinearLayout authenticLayout = rootView.findViewById(id);
            if (authenticLayout == null) {
                break missingId;
            }
            id = R.id.banner;
            // If the view with this id is not a Banner, the assignment throws ClassCastException
            // instead of the missing-id error.
            Banner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.brand_layout;
            LinearLayout brandLayout = rootView.findViewById(id);
            if (brandLayout == null) {
                break missingId;
            }
            id = R.id.btn_operate;
            TextView btnOperate = rootView.findViewById(id);
            if (btnOperate == null) {
                break missingId;
            }
            // R.id.marqueeView and R.id.nestedScrollview below keep the layout's own spelling;
            // renaming either id in the layout means changing it here too.
            id = R.id.marqueeView;
            MarqueeView marqueeView = rootView.findViewById(id);
            if (marqueeView == null) {
                break missingId;
            }
            id = R.id.nestedScrollview;
            NestedScrollView nestedScrollview = rootView.findViewById(id);
            if (nestedScrollview == null) {
                break missingId;
            }
            id = R.id.rule_layout;
            LinearLayout ruleLayout = rootView.findViewById(id);
            if (ruleLayout == null) {
                break missingId;
            }
            id = R.id.tv_apply_number;
            TextView tvApplyNumber = rootView.findViewById(id);
            if (tvApplyNumber == null) {
                break missingId;
            }
            id = R.id.tv_brand_name;
            TextView tvBrandName = rootView.findViewById(id);
            if (tvBrandName == null) {
                break missingId;
            }
            id = R.id.tv_goods_price;
            TextView tvGoodsPrice = rootView.findViewById(id);
            if (tvGoodsPrice == null) {
                break missingId;
            }
            id = R.id.tv_goods_title;
            TextView tvGoodsTitle = rootView.findViewById(id);
            if (tvGoodsTitle == null) {
                break missingId;
            }
            id = R.id.tv_look_detail;
            TextView tvLookDetail = rootView.findViewById(id);
            if (tvLookDetail == null) {
                break missingId;
            }
            id = R.id.tv_origin_price;
            TextView tvOriginPrice = rootView.findViewById(id);
            if (tvOriginPrice == null) {
                break missingId;
            }
            id = R.id.tv_process_notice;
            TextView tvProcessNotice = rootView.findViewById(id);
            if (tvProcessNotice == null) {
                break missingId;
            }
            id = R.id.tv_reward_text;
            TextView tvRewardText = rootView.findViewById(id);
            if (tvRewardText == null) {
                break missingId;
            }
            id = R.id.winner_layout;
            LinearLayout winnerLayout = rootView.findViewById(id);
            if (winnerLayout == null) {
                break missingId;
            }
            id = R.id.winner_sub_layout;
            LinearLayout winnerSubLayout = rootView.findViewById(id);
            if (winnerSubLayout == null) {
                break missingId;
            }
            // tv_goods_content is checked after the winner sections, following field order rather
            // than the alphabet, so when several ids are missing this order decides which one is
            // reported.
            id = R.id.tv_goods_content;
            TextView tvGoodsContent = rootView.findViewById(id);
            if (tvGoodsContent == null) {
                break missingId;
            }
            id = R.id.iv_process;
            ImageView ivProcess = rootView.findViewById(id);
            if (ivProcess == null) {
                break missingId;
            }
            id = R.id.winner_list_layout;
            LinearLayout winnerListLayout = rootView.findViewById(id);
            if (winnerListLayout == null) {
                break missingId;
            }
            id = R.id.iv_brand_logo;
            ImageView ivBrandLogo = rootView.findViewById(id);
            if (ivBrandLogo == null) {
                break missingId;
            }
            // The cast requires the root of activity_garve_vio_detail to be a LinearLayout, and
            // the argument order must match the constructor's parameter list.
            return new ActivityGarveVioDetailBinding((LinearLayout) rootView, authenticLayout, banner, bottomLayout, brandLayout, btnOperate, marqueeView, nestedScrollview, ruleLayout, tvApplyNumber, tvBrandName, tvGoodsPrice, tvGoodsTitle, tvLookDetail, tvOriginPrice, tvProcessNotice, tvRewardText, winnerLayout, winnerSubLayout, tvGoodsContent, ivProcess, winnerListLayout, ivBrandLogo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so a layout missing any of
        // these views fails at bind time, before any field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds welfare goods to list rows and handles taps on them. goodsType selects the layout, labels
 * and tracking page: type 1 uses the zero layout, while any other type uses the take layout. Type
 * 3 also hides the apply count and reward time and relabels the action. A tap is always tracked
 * first, and then the detail screen opens if the setting check passes; otherwise the login screen
 * opens.
 */
package app.garvevio.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.alsarex.brand.garromex.entity.FreeGoodsListBean;
import com.alsarex.brand.garromex.garvevio.GarveVioDetailActivity;
import com.alsarex.brand.garromex.login.LoginActivity;
import com.alsarex.cn.brand_union.R;

import adapter.ViewHolder;
import app.tracking.ClickTracker;
import app.utils.sdk.AppHelpers;
import ui.BaseRecyclerAdapter;

public class GarveVioGoodsAdapter extends BaseRecyclerAdapter<FreeGoodsListBean> {

    /**
     * 用于区分不同的商品列表类型
     */
    public int goodsType = 1;

    public GarveVioGoodsAdapter(Context context, int goodsType) {
        super(context);
        this.goodsType = goodsType;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Any goodsType other than 1, including 2 and 3, shares the take layout.
        if (goodsType == 1) {
            return R.layout.item_free_zero;
        } else {
            return R.layout.item_free_take;
        }
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int position) {
        TextView tvTitle = (TextView) viewHolder.findView(R.id.tv_title);
        ImageView ivPro = (ImageView) viewHolder.findView(R.id.iv_product);
        TextView tvPrice = (TextView) viewHolder.findView(R.id.tv_price);
        TextView tvOriginPrice = (TextView) viewHolder.findView(R.id.tv_origin_price);
        TextView tvNumber = (TextView) viewHolder.findView(R.id.tv_number);
        TextView goodsApply = (TextView) viewHolder.findView(R.id.tv_product_apply);
        TextView grabNow = (TextView) viewHolder.findView(R.id.tv_grab_now);
        TextView rewardTime = (TextView) viewHolder.findView(R.id.tv_reward_time);

        FreeGoodsListBean bean = items.get(position);

        //新人福利页
        if (goodsType == 3) {
            // INVISIBLE rather than GONE keeps the space these views take, so the row layout does
            // not shift.
            goodsApply.setVisibility(View.INVISIBLE);
            rewardTime.setVisibility(View.INVISIBLE);
            grabNow.setText("立即领取");
        }

        // The optional views are null-checked. tvPrice and ivPro are used without a check, so both
        // layouts must contain them.
        if (tvTitle != null) {
            tvTitle.setText(bean.title);
        }

        // The price is inserted with %s, so it appears as the field's string form followed by 元.
        tvPrice.setText(String.format("%s元", bean.now_price));
        if (goodsApply != null) {
            goodsApply.setText(String.format("共%s份" + "，已有%s人申请", bean.reward_users, bean.apply_user));
        }

        if (tvOriginPrice != null) {
            if (goodsType != 1) {
                tvOriginPrice.setText(String.format("%s元", bean.price));
                // setFlags replaces every paint flag, leaving only anti-aliasing and the
                // strike-through that marks the original price.
                tvOriginPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // Type 1 shows the original price as plain "normal price from" text with no
                // strike-through.
                tvOriginPrice.setText(String.format("正常售价%s元起", bean.price));
            }
        }
        if (rewardTime != null) {
            rewardTime.setText(bean.show_text);
        }

        if (tvNumber != null) {
            tvNumber.setText(String.format("数量%s件", bean.reward_users));
        }

        Glide.with(context).load(bean.pics).transition(GenericTransitionOptions.with(R.anim.image_fade_in)).into(ivPro);

    }

    @Override
    public void onItemClick(int position, FreeGoodsListBean item) {
        // tabName defaults to 白拿, and only type 1 switches it. Any type other than 1 or 2 falls to
        // the new-user welfare page.
        String page, tabName = "白拿";
        if (goodsType == 1) {
            tabName = "0.1元购";
            page = "0.1元购/首页/";
        } else if (goodsType == 2) {
            page = "白拿/白拿列表/";
        } else {
            page = "白拿/新人福利页/";
        }
        // Tracking runs before the check, so the tap is recorded even when the login screen opens
        // instead.
        ClickTracker.INSTANCE.trackWelfareGoods(tabName, page, position, item);
        // If this check returns false, the login screen opens instead of the detail screen.
        if (AppHelpers.isSettingEnabled("UserStore.instance()")) {
            GarveVioDetailActivity.start(this.context, item.id, "");
        } else {
            LoginActivity.start(context);
        }
    }
}

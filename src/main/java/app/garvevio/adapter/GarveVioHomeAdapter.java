/*
 * Drives a multi-type home list in which each item's item_type serves as its view type and as the
 * key for binding and clicks. Type 1 is a banner, 2 a navigation grid, 3 a section title, 4 a
 * zero-price goods row and 5 a take goods row. getLayoutId maps the type to a layout, and bindItem
 * fills only the views that type uses. onItemClick opens the more-list screen for titles, and for
 * goods it tracks the tap before opening the detail or login screen.
 */
package app.garvevio.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.alsarex.brand.garromex.entity.FreeGoodsListBean;
import com.alsarex.brand.garromex.entity.FreeHomeBean;
import com.alsarex.brand.garromex.entity.FreeNavBean;
import com.alsarex.brand.garromex.garvevio.GarveVioDetailActivity;
import com.alsarex.brand.garromex.garvevio.GarveVioMoreListActivity;
import com.alsarex.brand.garromex.login.LoginActivity;
import com.alsarex.cn.brand_union.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import adapter.ViewHolder;
import app.tracking.ClickTracker;
import app.utils.sdk.AppHelpers;
import ui.BaseRecyclerAdapter;

import java.util.ArrayList;

public class GarveVioHomeAdapter extends BaseRecyclerAdapter<FreeHomeBean> {

    public GarveVioHomeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.item_free_banner;
            case 2:
                return R.layout.item_free_navigator;
            case 3:
                return R.layout.item_free_title;
            case 4:
                return R.layout.item_free_zero;
            case 5:
                return R.layout.item_free_take;

        }
        // Any other item_type returns 0, which is never a valid layout resource, so the list must
        // carry only types 1 to 5.
        return 0;
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int position) {
        // Every view is looked up for each row regardless of type. Each branch below touches only
        // the views its own layout contains.
        Banner banner = (Banner) viewHolder.findView(R.id.free_banner);
        RecyclerView recyclerView = (RecyclerView) viewHolder.findView(R.id.nav_recyclerview);
        TextView tvTitle = (TextView) viewHolder.findView(R.id.tv_title);
        ImageView ivPro = (ImageView) viewHolder.findView(R.id.iv_product);
        TextView tvPrice = (TextView) viewHolder.findView(R.id.tv_price);
        TextView tvNumber = (TextView) viewHolder.findView(R.id.tv_number);
        TextView tvOriginPrice = (TextView) viewHolder.findView(R.id.tv_origin_price);
        TextView goodsApply = (TextView) viewHolder.findView(R.id.tv_product_apply);
        TextView rewardTime = (TextView) viewHolder.findView(R.id.tv_reward_time);

        int itemType = items.get(position).item_type;

        FreeHomeBean freeHomeBean = items.get(position);

        //轮播图
        if (itemType == 1) {
            // A new banner adapter is built on every bind from this item's banner list.
            banner.setAdapter(new GarveVioBannerAdapter(freeHomeBean.banner));
            banner.setIndicator(new CircleIndicator(context));
            // Binding the banner to a lifecycle needs an AppCompatActivity, so this step is
            // skipped for any other context.
            if (context instanceof AppCompatActivity) {
                banner.addBannerLifecycleObserver((AppCompatActivity) context);
            }
            banner.setOnBannerListener(new BannerClickListener(this));

        } else if (itemType == 2) {
            //导航
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            // The four navigation entries are fixed here rather than read from the item, and the
            // four-column grid lays them out in one row.
            FreeNavAdapter freeNavAdapter = new FreeNavAdapter(context);
            ArrayList<Object> freeNavBeans = new ArrayList<>();

            freeNavBeans.add(new FreeNavBean(R.drawable.icon_nav_sign, "签到豪礼", "签到得大奖"));
            freeNavBeans.add(new FreeNavBean(R.drawable.icon_nav_invite, "邀请活动", "邀请得现金"));
            freeNavBeans.add(new FreeNavBean(R.drawable.icon_nav_guide, "白拿指南", "使用教程"));
            freeNavBeans.add(new FreeNavBean(R.drawable.icon_nav_reward, "我的奖品", "查看奖品"));
            freeNavAdapter.addAll(freeNavBeans);
            recyclerView.setAdapter(freeNavAdapter);
            // Disabling nested scrolling keeps the inner grid from scrolling separately inside the
            // outer list.
            recyclerView.setNestedScrollingEnabled(false);
        } else if (itemType == 3) {
            // title_type 1 labels the 0.1元购 section, and any other value labels the 白拿 section.
            int title_type = freeHomeBean.title_type;
            //0.1元购
            if (title_type == 1) {
                tvTitle.setText("0.1元购");
            } else {
                tvTitle.setText("白拿专区");
            }
        } else {
            // Types 4 and 5 reach this branch. It reads freeBean and uses tvPrice and ivPro
            // without checks, so goods items must carry a bean.
            FreeGoodsListBean bean = freeHomeBean.freeBean;

            if (tvTitle != null){
                tvTitle.setText(bean.title);
            }
            tvPrice.setText(String.format("%s元",bean.now_price));
            if(goodsApply!= null) {
                goodsApply.setText(String.format("共%s份"+"，已有%s人申请",bean.reward_users,bean.apply_user));
            }
            if (tvOriginPrice != null){
                tvOriginPrice.setText(String.format("¥%s",bean.price));
                // Only type 5 keeps the ¥ price and adds a strike-through. Type 4 replaces that
                // text with the "normal price from" wording.
                if (itemType == 5) {
                    tvOriginPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG );
                }else{
                    tvOriginPrice.setText(String.format("正常售价%s元起",bean.price));
                }
            }
            if (tvNumber != null){
                tvNumber.setText(String.format("数量%s件",bean.reward_users));
            }
            if (rewardTime != null){
                rewardTime.setText(bean.show_text);
            }

            Glide.with(context).load(bean.pics).transition(GenericTransitionOptions.with(R.anim.image_fade_in)).into(ivPro);
        }
    }

    @Override
    public void onItemClick(int position, FreeHomeBean item) {
        FreeHomeBean freeHomeBean = (FreeHomeBean) item;
        int itemType = items.get(position).item_type;

        // A title tap passes title_type to the more-list screen. Banner and navigation rows fall
        // through with no action here.
        if (itemType == 3) {
            int title_type = freeHomeBean.title_type;
            //0.1元购//白拿专区
            GarveVioMoreListActivity.start(context, title_type);

        } else if (itemType == 4) {
            //0.1元购
            ClickTracker.INSTANCE.trackWelfareGoods("白拿", "白拿首页/0.1元购/", position, freeHomeBean.freeBean);
            // The tap is tracked before this check. If the check is false, the login screen opens
            // instead of the goods detail.
            if (AppHelpers.isSettingEnabled("UserStore.instance()")) {
                FreeGoodsListBean freeBean = freeHomeBean.freeBean;
                GarveVioDetailActivity.start(this.context, freeBean.id, "");
            } else {
                LoginActivity.start(context);
            }
        } else if (itemType == 5) {
            //白拿专区
            ClickTracker.INSTANCE.trackWelfareGoods("白拿", "白拿首页/白拿专区/", position, freeHomeBean.freeBean);
            // Follows the same flow as type 4 but is tracked under the 白拿专区 page.
            if (AppHelpers.isSettingEnabled("UserStore.instance()")) {
                FreeGoodsListBean freeBean = freeHomeBean.freeBean;
                GarveVioDetailActivity.start(this.context, freeBean.id, "");
            } else {
                LoginActivity.start(context);
            }
        }
    }

    /**
     * 多布局，返回对应布局类型
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).item_type;
    }
}

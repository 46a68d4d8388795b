/*
 * Lists the user's prize entries and maps each string status code to either a status label or an
 * action button. bindItem fills image, title, current price and struck-through original price,
 * then picks the label or button. The button forwards position and entry to listener4, while a tap
 * on the row opens the show-off page for status "6" and the prize detail page otherwise.
 */
package app.garvevio.prize.item;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.brand.garromex.entity.IxleNixInfo;
import com.alsarex.brand.garromex.garvevio.GarveVioDetailActivity;
import com.alsarex.brand.garromex.garvevio.GarveVioShaiwuActivity;
import com.alsarex.cn.brand_union.R;

import adapter.ViewHolder;
import app.utils.sdk.AppHelpers;
import ui.BaseRecyclerAdapter;

/** @noinspection NullableProblems*/
public class PrizeListAdapter extends BaseRecyclerAdapter {
    /**
     * Lets the host decide what the action button does; the adapter only reports which entry was
     * tapped.
     */
    public interface OnPrizeClickListener{
        void onPrizeAction(int pos, IxleNixInfo prize);
    }
    /**
     * May be null, and then button taps only reach analytics.
     */
    public OnPrizeClickListener listener4;

    public PrizeListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_my_prize_list;
    }

    @Override
    public void bindItem(ViewHolder holder, int pos) {
        ImageView ivProduct = (ImageView) holder.findView(R.id.iv_product);
        TextView tvTitle = (TextView) holder.findView(R.id.tv_title);
        TextView tvPrice = (TextView) holder.findView(R.id.tv_price);
        TextView tvOriginPrice = (TextView) holder.findView(R.id.tv_origin_price);
        TextView tvOperate = (TextView) holder.findView(R.id.tv_operate_text);
        TextView tvStatus = (TextView) holder.findView(R.id.tv_status_text);

        IxleNixInfo info = (IxleNixInfo) items.get(pos);
        Glide.with(context).load(info.pics)
                .transition(GenericTransitionOptions.with(R.anim.image_fade_in))
                .into(ivProduct);
        tvTitle.setText(info.title);
        // Prices are appended as given: now_price "9.9" shows "9.9元" and price "29" shows "¥29".
        tvPrice.setText(info.now_price + "元");
        tvOriginPrice.setText("¥" + info.price);
        // setFlags replaces all paint flags, so anti-aliasing is set again together with the
        // strike-through.
        tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Statuses "1", "2" and "6" show a read-only label and hide the button; "3", "4" and "5"
        // show the button and hide the label.
        switch (info.status){
            case "1": //待公布
                tvOperate.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("待公布");
                tvStatus.setTextColor(ContextCompat.getColor(context,R.color.black2));
                break;
            case "2": //未中奖
                tvOperate.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("未中奖");
                tvStatus.setTextColor(ContextCompat.getColor(context,R.color.red));
                break;
            case "3": //去领取
                tvOperate.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
                tvOperate.setText("去领取");
                break;
            case "4": //查看核销码或物流
                tvOperate.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
                // user_receive_type "1" shows "查看核销码", and any other value shows "查看物流".
                String operate_text = "1".equals(info.user_receive_type) ? "查看核销码" : "查看物流";
                tvOperate.setText(operate_text);
                break;
            case "5": //写晒物评价
                tvOperate.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
                tvOperate.setText("写晒物评价");
                break;
            case "6": //已晒物
                tvOperate.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("已晒物");
                tvStatus.setTextColor(ContextCompat.getColor(context,R.color.black2));
                break;
        }
        // A new listener is attached on each bind, so it holds this row's pos and info and not
        // those of the entry the recycled holder showed before.
        tvOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(listener4 != null){
                    listener4.onPrizeAction(pos,info);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onItemClick(int pos, Object item) {
        IxleNixInfo ixleNixInfo = (IxleNixInfo) item;
        // Case order has no effect here: only "6" opens GarveVioShaiwuActivity with
        // user_welfare_id, and every other status opens GarveVioDetailActivity with welfareid and
        // id.
        switch (ixleNixInfo.status) {
            default:
                GarveVioDetailActivity.start(context, ixleNixInfo.welfareid, ixleNixInfo.id);
                break;
            case "6":
                AppHelpers.startActivityWithExtra(context, GarveVioShaiwuActivity.class, "userWelfareId", ixleNixInfo.user_welfare_id);
                break;
        }

    }
}

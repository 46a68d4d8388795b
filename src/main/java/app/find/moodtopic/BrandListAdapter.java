/*
 * Shows brand cards in a recycler list and sends a click event before opening the tapped brand's
 * home page. bindItem fills logo, name, user and goods counts, share count and a reward label from
 * an SdpBrandBean. onItemClick builds a JSON event payload, adds the previous screen's class name,
 * sends it and then starts SdpBrandHomeActivity with the brand id. The tabType given at
 * construction only changes the tab name written into the event.
 */
package app.find.moodtopic;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.alsarex.brand.garromex.entity.SdpBrandBean;
import com.alsarex.brand.garromex.find.shuadapai.SdpBrandHomeActivity;
import com.alsarex.cn.brand_union.R;

import adapter.ViewHolder;
import app.utils.sdk.AppHelpers;
import lombok.SneakyThrows;
import ui.ActivityManager;
import ui.BaseRecyclerAdapter;

import org.json.JSONObject;

/** @noinspection NullableProblems*/
public class BrandListAdapter extends BaseRecyclerAdapter
{
    /**
     * 0 writes "热门品牌" as tab1_name in click events; any other value writes "我的品牌".
     */
    public int tabType = 0;

    public BrandListAdapter(int tabType, Context context) { //tabType 为0时上报热门品牌，否则上报我的品牌
        super(context);
        this.tabType = tabType;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_sdp_brand_list;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ImageView ivShopLogo = (ImageView) holder.findView(R.id.iv_sdp_brand);
        TextView tvshopName = (TextView) holder.findView(R.id.tv_brand_name);
        TextView tvBrandInfo = (TextView) holder.findView(R.id.tv_brand_info);
        TextView tvShareInfo = (TextView) holder.findView(R.id.tv_share_info);
        TextView tvSendRewards = (TextView) holder.findView(R.id.tv_send_reward);

        SdpBrandBean info = (SdpBrandBean) items.get(position);
        Glide.with(context).asBitmap()
                .load(info.pic)
                .transition(GenericTransitionOptions.with(R.anim.image_fade_in))
                .placeholder(R.drawable.shape_placeholder)
                .into(ivShopLogo);
        tvshopName.setText(info.name);
        tvBrandInfo.setText(String.format(context.getString(R.string.brand_info),info.users, info.goods_count));

        // Comparing against the literal makes a null count fall into the else branch; only exactly
        // "0" gets the "还没有" wording, and every other value is formatted as it is.
        if("0".equals(info.dynamic_count)){
            tvShareInfo.setText(String.format(context.getString(R.string.brand_share),"还没有"));
        }else{
            tvShareInfo.setText(String.format(context.getString(R.string.brand_share),info.dynamic_count));
        }
        // Only has_gift equal to "1" shows the reward label; GONE also resets a recycled row that
        // showed it before.
        if("1".equals(info.has_gift)){
            tvSendRewards.setVisibility(View.VISIBLE);
        }else{
            tvSendRewards.setVisibility(View.GONE);
        }
    }

    /**
     * SneakyThrows lets the checked JSONException from JSONObject.put escape without a throws
     * clause.
     */
    @Override
    @SneakyThrows
    public void onItemClick(int position, Object item) {
        SdpBrandBean bean = (SdpBrandBean) item;
        int tabType = this.tabType;
        JSONObject local1 = AppHelpers.newJsonQuad("business","发现","$url","发现/耍大牌/");
        local1.put("model_name", "品牌卡片");
        local1.put("tab1_name", tabType == 0 ? "热门品牌" : "我的品牌");
        local1.put("brand", null == bean?null:bean.name);
        // The helper gets the payload and the "brand_id" key with the bean's branch_id, and
        // returns the ActivityManager whose stack supplies the previous screen.
        ActivityManager localActivityManager = AppHelpers.putAndGetSession(local1,"brand_id",null == bean?null:bean.branch_id,"ActivityManager.getInstance()");
        String str = "";
        // With one screen or none on the stack there is no upper page, so the upper-level name
        // stays empty.
        if ((localActivityManager.activityStack != null) && (localActivityManager.activityStack.size() > 1)) {
            str = AppHelpers.stackElementFromEnd(localActivityManager.activityStack, -2).getClass().getSimpleName();
        }
        AppHelpers.trackEvent(str, "ActivityManager.getInstance().upperActivity", local1,"upperLevel_url",str,"ListModelClick", local1);
        SdpBrandHomeActivity.start(context, bean.id);
    }
}

/*
 * Binds one level card of a banner carousel from a LevelBean. The background view gets a progress
 * percent from current and needed experience, and Glide loads the level icon and background
 * picture. Flags turn on the current-level badge, the lock icon, bold level-up text and a mask.
 * Fields arrive as strings, so flags compare against "1" or "0" and numbers are parsed at bind
 * time.
 */
package garromex.level.goods;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.alsarex.brand.garromex.entity.LevelBean;
import com.alsarex.brand.garromex.garvevio.grade.view.LevelBgView;
import com.alsarex.cn.brand_union.R;
import com.youth.banner.adapter.BannerAdapter;

import adapter.ViewHolder;

import java.util.List;
import java.util.Objects;

public class LevelBannerAdapter extends BannerAdapter<LevelBean, ViewHolder> {
    public LevelBannerAdapter(List<LevelBean> list) {
        super(list);
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level_banner, parent, false));
    }

    @Override
    public void onBindView(ViewHolder holder, LevelBean data, int position, int size) {
        ImageView ivLevel = (ImageView) holder.findView(R.id.iv_level);
        LevelBgView bgView = (LevelBgView) holder.findView(R.id.level_bg);
        ImageView ivLock = (ImageView) holder.findView(R.id.iv_lock);
        TextView tvLevel = (TextView) holder.findView(R.id.tv_level);
        TextView tvCur = (TextView) holder.findView(R.id.tv_current_level);
        TextView tvLevelUp = (TextView) holder.findView(R.id.tv_level_up);
        View maskView = holder.findView(R.id.mask_view);
        // A null, non-numeric or zero value throws here (requireNonNull, NumberFormatException or
        // division by zero), and the catch sets the percent to 0.
        try {
            String now_exp = data.getNow_exp();
            Objects.requireNonNull(now_exp);
            int now = Integer.parseInt(now_exp);
            String need_exp = data.getNeed_exp();
            Objects.requireNonNull(need_exp);
            // Integer division truncates: now 30 and need 120 give 3000 / 120 = 25, and now 50
            // with need 120 gives 41.
            bgView.setPercent((now * 100) / Integer.parseInt(need_exp));
            bgView.setNeedExp(data.getNeed_exp());
        } catch (Exception e) {
            bgView.setPercent(0);
        }
        Glide.with(holder.itemView).load(data.getIcon()).centerCrop().into(ivLevel);
        Glide.with(holder.itemView).load(data.getBgpic()).transition(GenericTransitionOptions.with(R.anim.image_fade_in)).centerCrop().into(bgView.getBgView());
        tvLevel.setText(data.getTitle());
        // 0 is View.VISIBLE and 8 is View.GONE. For is_open "1" the lock is hidden and the
        // level-up text is bold (style 1); anything else shows the lock with normal weight.
        tvCur.setVisibility("1".equals(data.getIsnow()) ? 0 : 8);
        ivLock.setVisibility("1".equals(data.is_open()) ? 8 : 0);
        tvLevelUp.setTypeface("1".equals(data.is_open()) ? Typeface.defaultFromStyle(1) : Typeface.defaultFromStyle(0));
        if ("0".equals(data.getId())) {
            maskView.setVisibility(0);
        } else {
            maskView.setVisibility(8);
        }
        tvLevelUp.setText(data.getS_exp_title());
        // A null or malformed colour string makes parseColor throw, which is ignored, leaving
        // whatever text colour the view already had.
        try {
            tvLevelUp.setTextColor(Color.parseColor(data.getWordcolor()));
        } catch (Exception e2) {
        }
    }
}

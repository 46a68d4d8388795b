/*
 * Binds level reward goods into item_level_goods_2 rows: Glide loads the pics image with a
 * fade-in, and the title and price are written as text. Clicks pass through onItemClick, which
 * casts the item to LevelGoodsBean before handing it on.
 */
package garromex.level.goods;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.alsarex.brand.garromex.entity.LevelGoodsBean;
import com.alsarex.cn.brand_union.R;

import adapter.ViewHolder;
import ui.BaseRecyclerAdapter;

public class LevelGoodsAdapter extends BaseRecyclerAdapter {
    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_level_goods_2;
    }

    public LevelGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public void onItemClick(int position, Object object) {
        // The cast assumes every item is a LevelGoodsBean. The forward happens only when a
        // listener has been set.
        LevelGoodsBean bean = (LevelGoodsBean) object;
        if (this.listener != null) {
            this.listener.onItemClick(position, bean);
        }
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ImageView ivImage = (ImageView) holder.findView(R.id.iv_goods);
        TextView tvName = (TextView) holder.findView(R.id.tv_name);
        TextView tvPrice = (TextView) holder.findView(R.id.tv_price);
        TextView tvTake = (TextView) holder.findView(R.id.tv_take);
        LevelGoodsBean bean = (LevelGoodsBean) this.items.get(position);
        Glide.with(this.context).load(bean.getPics()).transition(GenericTransitionOptions.with(R.anim.image_fade_in)).into(ivImage);
        tvName.setText(bean.getTitle());
        // The price string gets the 元 (yuan) sign appended, so "99" shows "99元".
        tvPrice.setText(bean.getPrice() + "元");
    }
}

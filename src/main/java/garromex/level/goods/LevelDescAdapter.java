/*
 * Binds level description rows in item_level_desc: each LevelDescBean's title goes to tv_title and
 * its content to tv_desc.
 */
package garromex.level.goods;

import android.content.Context;
import android.widget.TextView;

import com.alsarex.brand.garromex.entity.LevelDescBean;
import com.alsarex.cn.brand_union.R;

import adapter.ViewHolder;
import ui.BaseRecyclerAdapter;

public class LevelDescAdapter extends BaseRecyclerAdapter<LevelDescBean> {
    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_level_desc;
    }

    public LevelDescAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        TextView tvTitle = (TextView) holder.findView(R.id.tv_title);
        TextView tvTime = (TextView) holder.findView(R.id.tv_desc);
        // Items come from the base adapter's items list, indexed directly by the bound position.
        LevelDescBean bean = (LevelDescBean) this.items.get(position);
        tvTitle.setText(bean.getTitle());
        tvTime.setText(bean.getContent());
    }
}

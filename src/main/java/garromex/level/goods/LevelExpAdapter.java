/*
 * Binds experience history rows in item_level_experience, showing each LevelExpBean's title,
 * created time and gained experience.
 */
package garromex.level.goods;

import android.content.Context;
import android.widget.TextView;

import com.alsarex.brand.garromex.entity.LevelExpBean;
import com.alsarex.cn.brand_union.R;

import adapter.ViewHolder;
import ui.BaseRecyclerAdapter;

public class LevelExpAdapter extends BaseRecyclerAdapter<LevelExpBean> {
    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_level_experience;
    }

    public LevelExpAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        TextView tvTitle = (TextView) holder.findView(R.id.tv_title);
        TextView tvTime = (TextView) holder.findView(R.id.tv_time);
        TextView tvExp = (TextView) holder.findView(R.id.tv_exp);
        LevelExpBean bean = (LevelExpBean) this.items.get(position);
        tvTitle.setText(bean.getTitle());
        tvTime.setText(bean.getCreated());
        // The gain is always prefixed with a plus sign, so an exp of 20 shows "+20". The value is
        // concatenated as given, without formatting.
        tvExp.setText("+" + bean.getExp());
    }
}

/*
 * Recycler adapter for a topic list that mixes section headers with selectable topic rows, all
 * SelectTopicBean items split by is_title. getItemViewType and getLayoutId choose the layout per
 * item, bindItem fills it, and onItemClick passes only row taps to the inherited listener. Unlike
 * the brand and league adapters, rows also show a participation summary, and no divider is
 * touched.
 */
package app.post.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alsarex.brand.garromex.entity.SelectTopicBean;
import com.alsarex.cn.brand_union.R;

import adapter.ViewHolder;

import ui.BaseRecyclerAdapter;

import org.jetbrains.annotations.Nullable;

// 话题列表适配器
// - 作为标题的item view type
// - 作为列表item的type
final public class TopicSelectAdapter extends BaseRecyclerAdapter {
    public TopicSelectAdapter(@Nullable Context context) {
        super(context);
    }

    /**
     * Both codes must stay distinct and unchanged while items are shown, as getItemViewType and
     * getLayoutId rely on them.
     */
    public int viewTypeTitle = 1;
    public int viewTypeItem = 2;
    @Override
    public int getLayoutId(int viewType) {
        // Every code except viewTypeTitle, including unexpected ones, is given the row layout.
        return viewType == viewTypeTitle?
                R.layout.item_post_select_tbl_title :R.layout.item_post_select_tbl_list;
    }

    @Override
    public void bindItem(@Nullable ViewHolder holder, final int position) {
        TextView sectionTitleTV;
        // A null holder leaves all four views null; each later use is guarded, so binding then
        // writes nothing.
        if(holder != null){
            sectionTitleTV = (TextView) holder.findView(R.id.tv_section_title);
        }else{
            sectionTitleTV = null;
        }
        TextView titleTV;
        if(holder != null){
            titleTV = (TextView) holder.findView(R.id.tv_title);
        }else{
            titleTV = null;
        }
        TextView infoTV;
        if(holder != null){
            infoTV = (TextView) holder.findView(R.id.tv_desc);
        }else{
            infoTV = null;
        }
        ImageView imageView;
        if(holder != null){
            imageView = (ImageView) holder.findView(R.id.iv_image);
        }else{
            imageView = null;
        }

        // Unchecked cast: the list must hold only SelectTopicBean values.
        SelectTopicBean item = (SelectTopicBean) items.get(position);
        boolean is_title = item.is_title();
        if(is_title){
            // 标题
            if(sectionTitleTV != null){
                sectionTitleTV.setText(item.getSection_title());
            }
        }
        else if(!is_title){
            // 列表项
            if(infoTV != null){
                // The description is made visible on every row bind; header binds never touch it.
                infoTV.setVisibility(View.VISIBLE);
            }

            if(titleTV != null){
                titleTV.setText(item.getWordtopic_name());
            }

            if(infoTV != null){
                // Joins both counts with a space, e.g. participate_count 12 and dynamic_count 5
                // give "12人参与 5条动态".
                String info = item.getParticipate_count() + "人参与" + " " + item.getDynamic_count() + "条动态";
                infoTV.setText(info);
            }

            if(imageView != null){
                // Glide binds the load to this view, so a recycled row drops its earlier image
                // request.
                Glide.with(context).load(item.getWordtopic_image()).into(imageView);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An item with is_title true gives 1; any other gives 2.
        SelectTopicBean item = (SelectTopicBean) items.get(position);
        return item.is_title()? viewTypeTitle:viewTypeItem;
    }

    @Override
    public void onItemClick(int position, Object obj) {
        SelectTopicBean item = (SelectTopicBean)obj;
        int type = getItemViewType(position);
        // Header taps are ignored; a row tap passes the position and bean to the listener, such as
        // TopicSelectListener.
        if(type != viewTypeTitle){
            if (listener != null) {
                listener.onItemClick(position, item);
            }
        }
    }
}

/*
 * Recycler adapter for a brand list that mixes section headers with selectable brand rows; both
 * are SelectBrandBean items, told apart by is_title. getItemViewType maps each item to one of two
 * type codes, getLayoutId picks a layout for that code, and bindItem fills whichever views that
 * layout has. onItemClick passes only taps on rows, never on headers, to the listener inherited
 * from BaseRecyclerAdapter.
 */
package app.post.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alsarex.brand.garromex.entity.SelectBrandBean;
import com.alsarex.cn.brand_union.R;

import adapter.ViewHolder;

import ui.BaseRecyclerAdapter;

import org.jetbrains.annotations.Nullable;

// 品牌选择列表适配器
// - 作为标题的item view type
// - 作为列表item的type
final public class BrandSelectAdapter extends BaseRecyclerAdapter {
    public BrandSelectAdapter(@Nullable Context context) {
        super(context);
    }

    /**
     * The two codes must differ and stay unchanged while items are shown, because getItemViewType
     * and getLayoutId both compare against them.
     */
    public int viewTypeTitle = 1;
    public int viewTypeItem = 2;
    @Override
    public int getLayoutId(int viewType) {
        // Any code other than viewTypeTitle, for example 2 or an unexpected 0, gets the brand row
        // layout.
        return viewType == viewTypeTitle?
                R.layout.item_post_select_tbl_title :R.layout.item_post_select_tbl_list;
    }

    @Override
    public void bindItem(@Nullable ViewHolder holder, final int position) {
        TextView sectionTitleTV;
        // A null holder leaves all four views null, and every later use checks for null, so
        // binding then only reads the item.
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
        ImageView imageView;
        if(holder != null){
            imageView = (ImageView) holder.findView(R.id.iv_image);
        }else{
            imageView = null;
        }
        View lineView;
        if(holder != null){
            lineView = holder.findView(R.id.view_line);
        }else{
            lineView = null;
        }

        // The cast is unchecked, so the list must hold only SelectBrandBean values; an
        // out-of-range position throws before any text is set.
        SelectBrandBean item = (SelectBrandBean) items.get(position);
        boolean is_title = item.is_title();
        if(is_title){
            // 标题
            if(sectionTitleTV != null){
                sectionTitleTV.setText(item.getSection_title());
            }
        }
        else if(!is_title){
            // 列表项
            if(titleTV != null){
                titleTV.setText(item.getName());
            }

            if(imageView != null){
                // Glide ties the request to the target view, so a recycled row replaces any
                // earlier image load.
                Glide.with(context).load(item.getPic()).into(imageView);
            }
        }

        // The divider is made visible for headers and rows alike, whenever the layout contains it.
        if(lineView != null){
            lineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        SelectBrandBean item = (SelectBrandBean) items.get(position);
        return item.is_title()? viewTypeTitle:viewTypeItem;
    }

    @Override
    public void onItemClick(int position, Object obj) {
        SelectBrandBean item = (SelectBrandBean)obj;
        int type = getItemViewType(position);
        // Header taps are dropped; for a row the listener, such as BrandSelectListener, gets the
        // position and the tapped bean.
        if(type != viewTypeTitle){
            if (listener != null) {
                listener.onItemClick(position, item);
            }
        }
    }
}

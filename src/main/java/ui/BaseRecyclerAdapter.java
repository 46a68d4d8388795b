/*
 * Generic RecyclerView adapter that keeps its items in one list and leaves layout choice and
 * binding to subclasses through getLayoutId and bindItem. onCreateViewHolder inflates the layout
 * for a view type. onBindViewHolder installs a click listener that passes the bound position and
 * its item to onItemClick, then delegates to bindItem. The add, remove and clear methods change
 * the list and send the matching notifications, so the RecyclerView stays in step with it.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ViewHolder;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Also returned by getMList; changing it directly skips the notifications that the adapter's
     * own methods send.
     */
    public final List<T> items = new ArrayList<>();
    public final Context context;
    public final LayoutInflater inflater;
    public BaseRecyclerAdapter.OnItemClickListener<T> listener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public List<T> getMList() {
        return items;
    }

    public Context getMContext() {
        return context;
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return listener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    /**
     * 获取布局Id
     *
     * @return 布局ID
     */
    public abstract int getLayoutId(int viewType);

    /**
     * 添加元素
     *
     * @param list 集合元素
     */
    public void addAll(Collection<T> list) {
        // With 3 items, adding 2 gives lastIndex 3 and notifies 2 items inserted from index 3. An
        // empty collection makes addAll return false, and nothing is sent.
        int lastIndex = this.items.size();
        if (this.items.addAll(list)) {
            notifyItemRangeInserted(lastIndex, getItemCount() - lastIndex);
        }
    }

    /**
     * 初始化ViewHolder
     *
     * @param holder   ViewHolder
     * @param position 下标
     */
    public abstract void bindItem(ViewHolder holder, int position);

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The listener captures the position at bind time. That is why removeItem and addFirst
        // send range-changed notifications: rebinding the shifted rows replaces their captured
        // positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Covers a click that arrives after clear has emptied the list, when the captured
                // position would be out of range.
                if (items.size() == 0) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                onItemClick(position, items.get(position));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        bindItem(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(getLayoutId(viewType), parent, false);
        return new ViewHolder(view);
    }

    /**
     * item点击事件
     *
     * @param position 下标
     * @param t        对象
     */
    public void onItemClick(int position, T t) {

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes whenever items before it are added or
        // removed.
        return position;
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        // Removing position 2 from 5 items leaves 4 and rebinds positions 2 and 3. Removing the
        // last item leaves position equal to the count, so there are no rows to rebind. An
        // out-of-range position throws from ArrayList.remove.
        if (position != getItemCount()) {
            notifyItemRangeChanged(position, getItemCount() - position);
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addFirst(T item) {
        // Null items are ignored. With 3 items, adding one inserts it at 0 and rebinds positions 1
        // to 3.
        if (item != null) {
            items.add(0, item);
            notifyItemRangeInserted(0, 1);
            notifyItemRangeChanged(1, getItemCount() - 1);
        }
    }
}

/*
 * Holds one RecyclerView row and caches its child views by id, so each id is searched in the row's
 * view tree only until it is found.
 */
package adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ViewHolder extends RecyclerView.ViewHolder
{
    // 存放控件View 的容器
    public SparseArray<View> views = new SparseArray<View>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public <T extends View> T getView(int viewId) {
        return findView(viewId);
    }

    /**
     * The body is empty, so the row is left unchanged unless a subclass overrides this method.
     */
    public void bind(List<Object> list, int position){}
}

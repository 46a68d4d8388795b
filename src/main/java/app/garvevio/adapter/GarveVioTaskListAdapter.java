/*
 * Lists tasks numbered from 1, each with a finish button whose text and enabled state follow
 * is_complete. Taps on unfinished tasks are forwarded to the adapter's listener.
 */
package app.garvevio.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alsarex.brand.garromex.entity.TaskBean;
import com.alsarex.cn.brand_union.R;

import adapter.ViewHolder;
import app.utils.sdk.AppHelpers;
import ui.BaseRecyclerAdapter;

public class GarveVioTaskListAdapter extends BaseRecyclerAdapter<TaskBean> {

    public GarveVioTaskListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_free_task_list;
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int position) {
        TextView tvTitle = (TextView) viewHolder.findView(R.id.tv_title);
        TextView tvFinish = (TextView) viewHolder.findView(R.id.tv_finish);
        TaskBean taskBean = items.get(position);

        // Positions are zero-based, so the first task is shown as "1." followed by its title.
        AppHelpers.appendAndSetText(new StringBuilder().append(position + 1).append("."),
            taskBean.title, tvTitle);


        // Only the exact string "1" counts as complete. A null or any other value shows the task
        // as still open.
        if ("1".equals(taskBean.is_complete)) {
            tvFinish.setText("已完成");
            tvFinish.setEnabled(false);
        } else {
            tvFinish.setText("去完成");
            tvFinish.setEnabled(true);
        }

    }

    @Override
    public void onItemClick(int position, TaskBean item) {
        TaskBean taskBean = (TaskBean) item;
        // A tap does nothing when the task is complete or no listener is set.
        if (!"1".equals(taskBean.is_complete) && null != listener) {
            listener.onItemClick(position, taskBean);
        }
    }
}

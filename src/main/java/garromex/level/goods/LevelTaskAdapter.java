/*
 * Renders a mixed list of task rows and section-title rows, choosing the layout from each item's
 * item_type. Task rows show an icon, an exp reward and an action button; its text, style and click
 * behaviour depend on the task type and whether the task is finished. Their background follows
 * item_bg_type, and an optional help icon on the title opens TaskHelpDialog. Title rows only
 * toggle a subtitle and use the translate colour.
 */
package garromex.level.goods;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.brand.garromex.entity.LevelTaskBean;
import com.alsarex.cn.brand_union.R;

import adapter.ViewHolder;
import ui.BaseRecyclerAdapter;
import garromex.level.dialog.TaskHelpDialog;

import java.util.Objects;

public class LevelTaskAdapter extends BaseRecyclerAdapter {
    /**
     * Holds the OnTaskClickListener that TaskClickHandler implements. bindItem does not call it
     * itself; the button's TaskClickListener receives this adapter instead.
     */
    public OnTaskClickListener clickListener;
    /**
     * View type for real task rows; title rows use 0, and bindItem tests against the literal 1,
     * which equals this default.
     */
    public int taskViewType = 1;

    public interface OnTaskClickListener {
        void onTaskClick(int i, LevelTaskBean levelTaskBean);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // item_type 0 marks a task. Any other item_type, such as 2 for a title with subtitle, is a
        // title row.
        if (((LevelTaskBean) this.items.get(position)).getItem_type() == 0) {
            return this.taskViewType;
        }
        return 0;
    }

    @Override
    public int getLayoutId(int itemType) {
        return itemType == this.taskViewType ? R.layout.item_level_task : R.layout.item_level_task_title;
    }

    public LevelTaskAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ImageView ivImg = (ImageView) holder.findView(R.id.iv_task_img);
        TextView tvTitle = (TextView) holder.findView(R.id.tv_title);
        TextView tvSubTitle = (TextView) holder.findView(R.id.sub_title);
        TextView tvExp = (TextView) holder.findView(R.id.tv_exp);
        TextView tvDoTask = (TextView) holder.findView(R.id.tv_do_task);
        final LevelTaskBean task = (LevelTaskBean) this.items.get(position);
        tvTitle.setText(task.getTitle());
        if (getItemViewType(position) == 1) {
            Glide.with(this.context).load(task.getIcon()).into(ivImg);
            tvExp.setText("+" + task.getExp());
            tvDoTask.setOnClickListener(null);
            // Type "101" shows progress as now_days/days (for example 3/7) in red on an outlined
            // button, and gets no click listener.
            if (Objects.equals(task.getType(), "101")) {
                tvDoTask.setText(task.getNow_days() + "/" + task.getDays());
                tvDoTask.setTextColor(ContextCompat.getColor(this.context, R.color.red));
                tvDoTask.setBackgroundResource(R.drawable.shape_level_task_btn_stroke);
            } else {
                tvDoTask.setTextColor(ContextCompat.getColor(this.context, R.color.white));
                // Only unfinished tasks (isend "0") get a click listener. Any older listener on a
                // recycled row is cleared above.
                if ("0".equals(task.getIsend())) {
                    tvDoTask.setText(task.getWord());
                    tvDoTask.setBackgroundResource(R.drawable.shape_level_task_btn_fill);
                    tvDoTask.setOnClickListener(new TaskClickListener(this, task, position));
                } else {
                    tvDoTask.setText("已完成");
                    tvDoTask.setBackgroundResource(R.drawable.shape_level_task_btn_finish);
                }
            }
            // item_bg_type 0 gives a plain white row, 1 top-rounded, 2 bottom-rounded and 3 fully
            // rounded. Any other value keeps the background the recycled view already had.
            switch (task.getItem_bg_type()) {
                case 0:
                    holder.itemView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.white));
                    break;
                case 1:
                    holder.itemView.setBackgroundResource(R.drawable.shape_top_radius_10);
                    break;
                case 2:
                    holder.itemView.setBackgroundResource(R.drawable.shape_bottom_radius_10);
                    break;
                case 3:
                    holder.itemView.setBackgroundResource(R.drawable.shape_white_10dp);
                    break;
                default:
                    break;
            }
            // show_help "0" removes the help icon and ends binding. Any other value shows the icon
            // and sets a title click that opens TaskHelpDialog with show_help and help_content.
            if ("0".equals(task.getShow_help())) {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                return;
            }
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_level_task_help, 0);
            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    new TaskHelpDialog(LevelTaskAdapter.this.context, task.getShow_help(), task.getHelp_content()).show();
                    // Reports the click to the SensorsData analytics helper after the dialog is
                    // shown.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return;
        }
        // Title rows: item_type 2 shows the subtitle, other title rows hide it, and the background
        // is set to the translate colour.
        if (task.getItem_type() == 2) {
            tvSubTitle.setVisibility(0);
        } else {
            tvSubTitle.setVisibility(8);
        }
        holder.itemView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.translate));
    }
}

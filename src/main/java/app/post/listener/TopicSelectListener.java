/*
 * Item click handler for the topic picker. It puts the tapped SelectTopicBean into a result Intent
 * under the key topic, sets RESULT_OK on TopicBLSelectActivity and finishes it.
 */
package app.post.listener;

import android.app.Activity;
import android.content.Intent;

import com.alsarex.brand.garromex.entity.SelectTopicBean;
import com.alsarex.brand.garromex.league.post.TopicBLSelectActivity;

import ui.BaseRecyclerAdapter;

final public class TopicSelectListener<T> implements BaseRecyclerAdapter.OnItemClickListener {
    final public TopicBLSelectActivity activity;

    public TopicSelectListener(TopicBLSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, Object data) {
        // Any object other than a SelectTopicBean throws ClassCastException before a result is
        // set.
        SelectTopicBean topic = (SelectTopicBean)data;
        Intent intent=new Intent();
        intent.putExtra("topic", topic);
        // The result is set before finish so the caller gets the chosen topic.
        activity.setResult(Activity.RESULT_OK,intent);

        activity.finish();
    }
}

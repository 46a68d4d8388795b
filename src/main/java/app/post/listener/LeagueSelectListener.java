/*
 * Item click handler for the league picker. It puts the tapped SelectLeagueBean into a result
 * Intent under the key league, sets RESULT_OK on TopicBLSelectActivity and finishes it.
 */
package app.post.listener;

import android.app.Activity;
import android.content.Intent;

import com.alsarex.brand.garromex.entity.SelectLeagueBean;
import com.alsarex.brand.garromex.league.post.TopicBLSelectActivity;

import ui.BaseRecyclerAdapter;

final public class LeagueSelectListener<T> implements BaseRecyclerAdapter.OnItemClickListener{
    final public TopicBLSelectActivity activity;

    public LeagueSelectListener(TopicBLSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, Object data) {
        // Any object other than a SelectLeagueBean throws ClassCastException before a result is
        // set.
        SelectLeagueBean league = (SelectLeagueBean)data;
        Intent intent=new Intent();
        intent.putExtra("league", league);
        // The result is set before finish, so the caller receives the chosen league.
        activity.setResult(Activity.RESULT_OK,intent);

        activity.finish();
    }
}

/*
 * Item click handler for the brand picker. It puts the tapped SelectBrandBean into a result Intent
 * under the key brand, sets RESULT_OK on TopicBLSelectActivity and finishes it.
 */
package app.post.listener;

import android.app.Activity;
import android.content.Intent;

import com.alsarex.brand.garromex.entity.SelectBrandBean;
import com.alsarex.brand.garromex.league.post.TopicBLSelectActivity;

import ui.BaseRecyclerAdapter;

final public class BrandSelectListener<T> implements BaseRecyclerAdapter.OnItemClickListener{
    final public TopicBLSelectActivity activity;

    public BrandSelectListener(TopicBLSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, Object data) {
        // The data must be a SelectBrandBean; any other object throws ClassCastException before a
        // result is set.
        SelectBrandBean brand = (SelectBrandBean)data;
        Intent intent=new Intent();
        intent.putExtra("brand", brand);
        // The result is set before finish so the caller receives the chosen brand.
        activity.setResult(Activity.RESULT_OK,intent);

        activity.finish();
    }
}

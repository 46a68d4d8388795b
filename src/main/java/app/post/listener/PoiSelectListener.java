package app.post.listener;

import android.app.Activity;
import android.content.Intent;

import com.alsarex.brand.garromex.league.post.PoiSearchActivity;

import com.amap.api.services.core.PoiItem;

import ui.BaseRecyclerAdapter;

// 选择兴趣点的监听
// - 选择完毕之后传递数据
final public class PoiSelectListener<T> implements BaseRecyclerAdapter.OnItemClickListener<PoiItem> {
    final public PoiSearchActivity activity;

    public PoiSelectListener(PoiSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, PoiItem data) {
        // The cast assumes every item in this adapter is of type PoiItem; any other data throws
        // ClassCastException.
        PoiItem item = (PoiItem) data;
        Intent intent=new Intent();
        intent.putExtra("poi", item);
        // The result must be set before finish so the caller receives the chosen point under the
        // "poi" key.
        activity.setResult(Activity.RESULT_OK,intent);

        activity.finish();
    }
}

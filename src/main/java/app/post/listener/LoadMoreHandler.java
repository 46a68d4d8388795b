/*
 * Load-more handler for the refresh layout that advances the activity's shared page index and runs
 * the POI search again.
 */
package app.post.listener;

import com.alsarex.brand.garromex.league.post.PoiSearchActivity;

import org.jetbrains.annotations.NotNull;

final public class LoadMoreHandler implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    final public PoiSearchActivity activity;

    public LoadMoreHandler(PoiSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * The increment must come before searchPois, which reads pageIndex from the activity; after
     * PoiSearchTextWatcher resets it to 0, the first load-more asks for page 1.
     */
    @Override
    public void onLoadMore(@NotNull com.scwang.smart.refresh.layout.api.RefreshLayout plt) {
        // 1、页码+1
        this.activity.pageIndex ++;
        // 2、搜索
        this.activity.searchPois();
    }
}

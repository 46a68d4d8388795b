package app.post.listener;

import com.alsarex.brand.garromex.league.post.PoiSearchActivity;

import org.jetbrains.annotations.NotNull;

final public class LoadMoreHandler implements d.q.a.a.a.d.e {
    final public PoiSearchActivity activity;

    public LoadMoreHandler(PoiSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(@NotNull d.q.a.a.a.b.f plt) {
        // 1、页码+1
        this.activity.pageIndex ++;
        // 2、搜索
        this.activity.searchPois();
    }
}

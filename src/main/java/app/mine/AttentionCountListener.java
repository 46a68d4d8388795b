/*
 * Acts as the load-more hook of the attention screen's quick-adapter list. The page counter lives
 * on the activity, so this listener and any other code that touches pageIndex share one value.
 */
package app.mine;

import com.alsarex.brand.garromex.mine.MineAttentionActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class AttentionCountListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final MineAttentionActivity activity;

    // Advances the page index and loads that page
    @Override
    public final void onLoadMoreRequested() {
        this.activity.loadPage(++this.activity.pageIndex);
    }

    public AttentionCountListener(MineAttentionActivity mineAttentionActivity) {
        this.activity = mineAttentionActivity;
    }
}

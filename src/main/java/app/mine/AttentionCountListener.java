package app.mine;

import com.alsarex.brand.garromex.mine.MineAttentionActivity;

import d.g.a.a.a.b;

public final class AttentionCountListener implements b.c {
    public final MineAttentionActivity activity;

    // Advances the page index and loads that page
    @Override // d.g.a.a.a.b.c
    public final void a() {
        // Pre-increment updates the field first, so loadPage receives the new index, for example 1
        // becomes 2.
        this.activity.loadPage(++this.activity.pageIndex);
    }

    public AttentionCountListener(MineAttentionActivity mineAttentionActivity) {
        this.activity = mineAttentionActivity;
    }
}

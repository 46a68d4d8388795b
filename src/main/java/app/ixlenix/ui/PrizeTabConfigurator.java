/*
 * Gives TabLayoutMediator each tab's title, read from GarveVioPrizeListActivity's tabTitles by tab
 * position.
 */
package app.ixlenix.ui;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.alsarex.brand.garromex.garvevio.prize.GarveVioPrizeListActivity;

import org.jetbrains.annotations.Nullable;

/**
 * 按位置为奖品列表页的Tab设置标题
 */
public final class PrizeTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * tabTitles needs an entry for every position the mediator configures.
     */
    public final GarveVioPrizeListActivity activity;

    public PrizeTabConfigurator(GarveVioPrizeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigureTab(@Nullable TabLayout.Tab paramTab, int paramInt) {
        // 为对应位置的Tab设置标题文本
        paramTab.setText(this.activity.tabTitles.get(paramInt));
    }
}

/*
 * Supplies tab titles to a TabLayoutMediator for the brand home page, taking each position's title
 * from that activity's tabTitles.
 */
package app.brand;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.alsarex.brand.garromex.find.shuadapai.SdpBrandHomeActivity;

import org.jetbrains.annotations.Nullable;

/**
 * tab文本绑定器
 */
public final class BrandTabTextBinder implements TabLayoutMediator.TabConfigurationStrategy {

    public final SdpBrandHomeActivity activity;

    public BrandTabTextBinder(SdpBrandHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigureTab(@Nullable TabLayout.Tab tab, int position) {
        // Called by the mediator for each page position. tabTitles needs an entry at every such
        // index, in page order.
        tab.setText(activity.tabTitles.get(position));
    }
}

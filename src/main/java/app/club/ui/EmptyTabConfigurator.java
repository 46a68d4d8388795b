/*
 * Tab strategy for a TabLayoutMediator that leaves each tab as created; it holds no state, so the
 * one shared INSTANCE can serve any number of mediators.
 */
package app.club.ui;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.jetbrains.annotations.Nullable;

public final class EmptyTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public static final EmptyTabConfigurator INSTANCE = new EmptyTabConfigurator();

    @Override
    public final void onConfigureTab(@Nullable TabLayout.Tab tab, int position) {
        // tabs are left unchanged
    }
}

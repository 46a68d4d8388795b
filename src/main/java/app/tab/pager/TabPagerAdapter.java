package app.tab.pager;

import androidx.fragment.app.Fragment;

import c0.o.a.f0_2;
import c0.o.a.y;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Pager that pairs each page title with a fragment at the same index.
 */
public final class TabPagerAdapter extends f0_2 {

    public final List<String> titles;

    public final List<Fragment> fragments;

    public TabPagerAdapter(@NotNull List<String> titles, @NotNull List<? extends Fragment> fragments, @NotNull y fm) {
        super(fm);
        this.titles = titles;
        // Unchecked cast; the list is stored as given, so later changes to the caller's list show
        // up here.
        this.fragments = (List<Fragment>) fragments;
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone, so titles must have at least as many entries
        // or getPageTitle throws.
        return this.fragments.size();
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }
}

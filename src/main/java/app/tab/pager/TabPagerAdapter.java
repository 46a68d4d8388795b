/*
 * Pager adapter that serves fragments from a fixed list and titles from a parallel list at the
 * same index. The page count comes from fragments alone, so titles needs at least as many entries,
 * or getPageTitle throws for the extra pages.
 */
package app.tab.pager;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TabPagerAdapter extends FragmentStatePagerAdapter {

    public final List<String> titles;

    public final List<Fragment> fragments;

    public TabPagerAdapter(@NotNull List<String> titles, @NotNull List<? extends Fragment> fragments, @NotNull FragmentManager fm) {
        super(fm);
        this.titles = titles;
        // Both lists are stored by reference, so later changes the caller makes to them show up
        // here.
        this.fragments = (List<Fragment>) fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }
}

/* Stand-in for MagicIndicator's IPagerNavigator (not served): what a MagicIndicator hands page events to. */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}

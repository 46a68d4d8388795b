/* Stand-in for MagicIndicator's IPagerIndicator (not served): drawn under the titles, following the scroll. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onTitlesLaidOut(List<View> titles);
}

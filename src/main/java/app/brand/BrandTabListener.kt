/*
 * Reacts to tab selection on the brand dynamic screen by comparing the tab's text with the hot and
 * new string resources, logging the click and asking the fragment to show the matching list. The
 * hot tab maps to position 0 and the new tab maps to the fragment's pageType.
 */
package app.brand

import com.google.android.material.tabs.TabLayout
import com.alsarex.brand.garromex.find.shuadapai.SdpBrandDynamicFragment
import com.alsarex.cn.brand_union.R
import app.tracking.ClickTracker

class BrandTabListener(val fragment: SdpBrandDynamicFragment): TabLayout.OnTabSelectedListener {

    // Reports the tab and switches the list only when the chosen tab is not already shown
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val text = tab?.text
        // Tabs are identified by their label text, so a tab whose text matches neither resource is
        // ignored.
        if (text == fragment.getString(R.string.dynamic_hot)) {
            if (fragment.selectedPosition == 0) return
            ClickTracker.trackTabClick("${tab?.text}", fragment.brandId, fragment.brandName)
            fragment.showTab(0)
        } else if (text == fragment.getString(R.string.dynamic_new)) {
            if (fragment.selectedPosition == fragment.pageType) return
            ClickTracker.trackTabClick("${tab?.text}", fragment.brandId, fragment.brandName)
            fragment.showTab(fragment.pageType)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }


}

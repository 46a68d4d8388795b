/*
 * Labels each tab with the title of the cateList entry at the same position, so cateList must
 * cover every pager page.
 */
package app.store

import com.google.android.material.tabs.TabLayout
import com.alsarex.brand.garromex.find.sdstore.SdStoreHomeActivity
import com.google.android.material.tabs.TabLayoutMediator

class TabTextConfigurator(val activity: SdStoreHomeActivity) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab!!.text = activity.cateList[position].title
    }

}

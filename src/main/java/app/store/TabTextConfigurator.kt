package app.store

import com.google.android.material.tabs.TabLayout
import com.alsarex.brand.garromex.find.sdstore.SdStoreHomeActivity
import d.k.a.b.z.d_2

/**
 * Gives each tab the title of the category at the same position in mCateList.
 */
class TabTextConfigurator(val activity: SdStoreHomeActivity) : d_2.b {

    override fun a(tab: TabLayout.Tab?, position: Int) {
        tab!!.text = activity.mCateList[position].title
    }

}

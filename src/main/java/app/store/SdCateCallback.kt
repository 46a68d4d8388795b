/*
 * Fills the store home pager from the category response. Each non-empty list is appended to the
 * activity's cateList, and a CatePagerAdapter over cateList is set on the view pager. The tabs are
 * then bound through TabLayoutMediator with TabTextConfigurator, and a StoreTabListener is added.
 * Failures are ignored.
 */
package app.store

import app.network.ResponseObserver
import app.ui.binding.MainPageBinding
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.SdCateData
import com.alsarex.brand.garromex.find.sdstore.SdStoreHomeActivity
import com.google.android.material.tabs.TabLayoutMediator

class SdCateCallback(val activity: SdStoreHomeActivity) : ResponseObserver<SdCateData>() {

    override fun onSuccess(response: BaseResponse<SdCateData>?) {
        if (response != null) {
            val data = response.data
            val list = data.list
            if (list != null && list.size != 0) {
                // Appends rather than replaces; the pager adapter and the tab labels both read
                // activity.cateList, so they stay in step.
                activity.cateList.addAll(list)
                val adapter = SdStoreHomeActivity.CatePagerAdapter(activity, activity.cateList)
                (activity.viewBinding as MainPageBinding).viewPager.adapter = adapter
                // The adapter must be set before attach, since TabLayoutMediator.attach throws
                // when the ViewPager2 has no adapter.
                TabLayoutMediator(
                    (activity.viewBinding as MainPageBinding).tabLayout,
                    (activity.viewBinding as MainPageBinding).viewPager,
                    TabTextConfigurator(activity)
                ).attach()
                (activity.viewBinding as MainPageBinding).tabLayout
                    .addOnTabSelectedListener(StoreTabListener())
            }
        }
    }

    override fun onFailure(throwable: Throwable?) {
    }
}

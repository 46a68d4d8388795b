/*
 * Shows the share-story button while the first pager page is selected and hides it on every other
 * page; INVISIBLE keeps its layout space, so the surrounding views do not move.
 */
package app.brand

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.binding.ActivitySdpBrandHomeBinding
import com.alsarex.brand.garromex.find.shuadapai.SdpBrandHomeActivity

class ShareStoryPageListener(val activity: SdpBrandHomeActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        if (position == 0) (activity.binding as ActivitySdpBrandHomeBinding).shareStory.visibility = View.VISIBLE
        else (activity.binding as ActivitySdpBrandHomeBinding).shareStory.visibility = View.INVISIBLE
    }
}

package app.brand

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.CollapsingPageBinding
import com.alsarex.brand.garromex.find.shuadapai.SdpBrandHomeActivity

class ShareStoryPageListener(val activity: SdpBrandHomeActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // The share-story button belongs only to the first page; INVISIBLE keeps its space so the
        // toolbar layout does not shift.
        if (position == 0) (activity.binding as CollapsingPageBinding).shareStory.visibility = View.VISIBLE
        else (activity.binding as CollapsingPageBinding).shareStory.visibility = View.INVISIBLE
    }
}

/*
 * On click, builds the brand menu popup from the given share item labels, sends its selections to
 * JoinDialogListener, and anchors it to the badge image in the home screen's binding.
 */
package app.brand

import android.view.View
import app.brand.list.menu.BrandMenuPopup
import app.binding.ActivitySdpBrandHomeBinding
import com.alsarex.brand.garromex.find.shuadapai.SdpBrandHomeActivity

class MoreClickListener(val activity: SdpBrandHomeActivity, val shareItems: List<String>) : View.OnClickListener {

    override fun onClick(v: View?) {
        val popup = BrandMenuPopup(activity, shareItems)
        popup.listener = JoinDialogListener(activity)
        popup.showAtAnchor((activity.binding as ActivitySdpBrandHomeBinding).badgeImage)
    }
}

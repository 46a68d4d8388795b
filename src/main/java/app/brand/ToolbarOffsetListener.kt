/*
 * Sets SdpHomeActivity's toolbar to match the app bar state. Expanded shows no title and a white
 * back icon. Collapsed shows the text_sdp title with a black back icon. Any other state shows no
 * title and keeps the black icon.
 */
package app.brand

import com.google.android.material.appbar.AppBarLayout
import com.alsarex.brand.garromex.find.shuadapai.SdpHomeActivity
import com.alsarex.brand.garromex.listener.AppBarStateChangeListener
import com.alsarex.cn.brand_union.R

class ToolbarOffsetListener(private val activity: SdpHomeActivity) :
    AppBarStateChangeListener() {

    override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
        // A null state throws here before any branch is chosen.
        when (state!!) {
            State.EXPANDED -> {
                activity.toolBarTitle.text = ""
                activity.toolbarBackImage.setImageResource(R.drawable.icon_back_white)
            }
            State.COLLAPSED -> {
                activity.toolBarTitle.text = activity.getString(R.string.text_sdp)
                activity.toolbarBackImage.setImageResource(R.drawable.icon_back_black)
            }
            else -> {
                activity.toolBarTitle.text = ""
                activity.toolbarBackImage.setImageResource(R.drawable.icon_back_black)
            }
        }
    }

}

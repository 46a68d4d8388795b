/*
 * Restyles the brand home toolbar as the app bar changes state. When collapsed, it shows the brand
 * name and dark back and more icons, and loads the brand picture with a fade-in into the toolbar
 * image. When expanded, it clears the title and uses white icons; any other state clears the title
 * and uses dark icons. Each non-collapsed branch ends by clearing the toolbar brand image, while
 * the collapsed branch returns before that line.
 */
package app.brand

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.alsarex.brand.garromex.find.shuadapai.SdpBrandHomeActivity
import com.alsarex.brand.garromex.listener.AppBarStateChangeListener
import com.alsarex.cn.brand_union.R
import app.binding.ActivitySdpBrandHomeBinding

class ToolbarStateListener(val activity: SdpBrandHomeActivity) : AppBarStateChangeListener() {

    override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
        // state!! throws if the callback delivers a null state.
        when (state!!) {
            State.COLLAPSED -> {
                activity.toolBarTitle.text = activity.brandInfo?.name
                activity.toolbarBackImage.setImageResource(R.drawable.icon_back_black)
                (activity.binding as ActivitySdpBrandHomeBinding).badgeImage.setImageResource(R.drawable.icon_dot_more_black)
                Glide.with(activity.applicationContext)
                    .load(activity.brandInfo?.pic)
                    .transition(GenericTransitionOptions.with(R.anim.image_fade_in))
                    .into((activity.binding as ActivitySdpBrandHomeBinding).toolbarBrandImage)
                // Returning here keeps the image load just started from being wiped by the
                // clearing line at the end.
                return
            }
            State.EXPANDED -> {
                activity.toolBarTitle.text = ""
                activity.toolbarBackImage.setImageResource(R.drawable.icon_back_white)
                (activity.binding as ActivitySdpBrandHomeBinding).badgeImage.setImageResource(R.drawable.icon_dot_more_white)
            }
            else -> {
                activity.toolBarTitle.text = ""
                activity.toolbarBackImage.setImageResource(R.drawable.icon_back_black)
                (activity.binding as ActivitySdpBrandHomeBinding).badgeImage.setImageResource(R.drawable.icon_dot_more_black)
            }

        }
        (activity.binding as ActivitySdpBrandHomeBinding).toolbarBrandImage.setImageDrawable(null)
    }
}

/*
 * Acts on the two buttons of the brand home share dialog. Confirm starts poster generation. Cancel
 * draws the activity's root view into a bitmap and shares it as a mini program card with the brand
 * name and the activity's miniPath.
 */
package app.brand

import app.callback.PosterCallback
import android.graphics.Bitmap
import android.graphics.Canvas
import app.callback.PosterImageBuilder
import app.callback.ShareDialog
import app.binding.ActivitySdpBrandHomeBinding
import com.alsarex.brand.garromex.find.shuadapai.SdpBrandHomeActivity
import util.ShareUtils

class ShareDialogListener(val activity: SdpBrandHomeActivity) : ShareDialog.ShareDialogListener {

    override fun onConfirm() {
        PosterImageBuilder.createPoster(activity, PosterCallback())
    }

    override fun onCancel() {
        val contentLayout = (activity.binding as ActivitySdpBrandHomeBinding).rootView
        val size = contentLayout.width
        // The bitmap is square, with both sides equal to the root view's width, so anything drawn
        // below that height is cut off.
        val shareImage = Bitmap.createBitmap(size, contentLayout.width, Bitmap.Config.ARGB_8888)
        val c = Canvas(shareImage)
        contentLayout.draw(c)
        ShareUtils.shareMiniProgram(activity.brandInfo?.name, activity.miniPath, shareImage)
    }
}

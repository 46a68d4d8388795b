/*
 * Supplies the RequestListener that NewWelfareDialog passes to Glide when loading its welfare
 * image.
 */
package app.dialog.receive

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.resource.gif.GifDrawable

/**
 * Glide listener that makes a GIF play once and changes nothing else.
 */
class WelfareImageListener : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // Non-GIF drawables skip this check and display as loaded.
        if (resource is GifDrawable) {
            resource.setLoopCount(1)
        }
        // Returning false lets Glide go on to set the resource on the target.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // False leaves failure handling, such as any error placeholder, to Glide.
        return false
    }

}

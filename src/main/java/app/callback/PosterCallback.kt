package app.callback

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import util.ShareUtils

/**
 * Takes the laid-out poster from PosterImageBuilder, draws it into a bitmap and saves it to the
 * gallery; action 0 also hands it to WeChat, 1 only saves (ShareUtils.saveBitmap).
 */
class PosterCallback(private val action: Int = 1) : ViewClickListener {
    override fun onViewClick(v: View) {
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bitmap))
        ShareUtils.saveBitmap(bitmap, action)
    }
}

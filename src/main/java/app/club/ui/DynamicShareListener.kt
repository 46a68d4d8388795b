/*
 * Handles the two buttons of a share dialog on the dynamic detail screen. Confirm sends a
 * logged-out user to LoginActivity and otherwise builds a poster through PosterImageBuilder.
 * Cancel draws the detail page's root view into a bitmap and shares it with the dynamic's content
 * and mini_path through ShareUtils. Both buttons call recordShare on the activity afterwards,
 * whichever branch ran.
 */
package app.club.ui

import app.callback.PosterCallback
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import app.callback.PosterImageBuilder
import app.callback.ShareDialog
import app.ui.binding.DetailPageBinding2
import app.user.UserStore
import com.alsarex.brand.garromex.league.DynamicDetailActivity
import com.alsarex.brand.garromex.login.LoginActivity
import util.ShareUtils

class DynamicShareListener(val activity: DynamicDetailActivity) : ShareDialog.ShareDialogListener {
    override fun onConfirm() {
        if (!UserStore.getInstance().isLoggedIn) {
            val intent = Intent(activity, LoginActivity::class.java)
            activity.startActivity(intent)
        } else {
            PosterImageBuilder.createPoster(activity, PosterCallback())
        }
        activity.recordShare()
    }

    override fun onCancel() {
        val binding = activity.binding as DetailPageBinding2
        val cv: View = binding.rootView
        // The view's width is used for both sides, so the bitmap is square and only the top
        // width-by-width region of the view is drawn into it.
        val bitmap = Bitmap.createBitmap(
            binding.rootView.width,
            binding.rootView.width,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        cv.draw(canvas)
        val list = activity.dynamicBean
        var title = list.content
        // A null or empty content becomes an empty title; otherwise content is used unchanged.
        if (title.isNullOrEmpty()) {
            title = ""
        } else {
            title = list.content
        }
        ShareUtils.shareMiniProgram(title, list.mini_path, bitmap)
        activity.recordShare()
    }
}

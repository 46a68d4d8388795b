/*
 * Handles the two callbacks of the share dialog for ClubHomeActivity, and each one first needs a
 * logged-in user. Confirm builds a poster image. Cancel takes a snapshot of the page's root view
 * and shares it with the club's title and mini path.
 */
package app.club.ui

import app.callback.PosterCallback
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import app.callback.PosterImageBuilder
import app.callback.ShareDialog
import com.alsarex.cn.brand_union.databinding.ActivityClubHomeBinding
import com.alsarex.brand.garromex.league.ClubHomeActivity
import com.alsarex.brand.garromex.login.LoginActivity
import app.user.UserStore
import util.ShareUtils

class ClubHomeActions(val activity: ClubHomeActivity):
    ShareDialog.ShareDialogListener {
    override fun onConfirm() {
        // If the user is not logged in, the run block opens LoginActivity and gives false, so the
        // action is skipped.
        if (if(UserStore.instance().isLoggedIn) true else
                run { activity.startActivity(Intent(activity, LoginActivity::class.java)); false }) {
            PosterImageBuilder.createPoster(activity, PosterCallback())
        }
    }
    override fun onCancel() {
        if (if(UserStore.instance().isLoggedIn) true else
                run { activity.startActivity(Intent(activity, LoginActivity::class.java)); false }) {
            val binding = activity.viewBinding as ActivityClubHomeBinding
            val rootView = binding.rootView
            // Square snapshot (width x width) of the page for the share card
            val bitmap = Bitmap.createBitmap(
                binding.rootView.width, binding.rootView.width, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Draws the whole view tree into the bitmap. Anything below the square's height is cut
            // off.
            rootView.draw(canvas)
            // Title and mini_path become null when clubDetail or info is null.
            ShareUtils.shareMiniProgram(activity.clubDetail?.info?.title,
                activity.clubDetail?.info?.mini_path,bitmap)
        }
    }
}

/*
 * Handles the share dialog on the brand story screen. Confirm builds a poster only for a logged-in
 * user and otherwise opens the login screen without building one. Cancel captures the root view as
 * a square bitmap and shares it as a mini program card with a fixed title and the activity's
 * miniPath.
 */
package app.brand

import app.callback.PosterCallback
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import app.callback.PosterImageBuilder
import app.callback.ShareDialog
import app.binding.ActivityBrandDynamicBinding
import app.user.UserStore
import com.alsarex.brand.garromex.find.shuadapai.SdpBrandStoryActivity
import com.alsarex.brand.garromex.login.LoginActivity
import util.ShareUtils

class StoryShareListener(val activity: SdpBrandStoryActivity) : ShareDialog.ShareDialogListener {

    override fun onConfirm() {
        // check reflects the login state at the moment of the tap; nothing here resumes poster
        // creation after the user returns from login.
        var check = false
        if (UserStore.instance().isLoggedIn()) {
            check = true
        } else {
            val intent = Intent(activity, LoginActivity::class.java)
            activity.startActivity(intent)
        }
        if (check) {
            PosterImageBuilder.createPoster(activity, PosterCallback())
        }
    }

    override fun onCancel() {
        val contentLayout = (activity.binding as ActivityBrandDynamicBinding).rootView
        val size = contentLayout.width
        val shareImage = Bitmap.createBitmap(size, contentLayout.width, Bitmap.Config.ARGB_8888)
        val c = Canvas(shareImage)
        contentLayout.draw(c)
        ShareUtils.shareMiniProgram("我与品牌的故事", activity.miniPath, shareImage)
    }
}

/*
 * Handles the two buttons of a topic page's ShareDialog, and both send a logged-out user to
 * LoginActivity. onConfirm builds a poster through PosterImageBuilder. onCancel shares the topic
 * as a mini program together with a snapshot of the page.
 */
package app.club.ui

import app.callback.PosterCallback
import util.ShareUtils

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import app.callback.PosterImageBuilder
import app.callback.ShareDialog
import app.user.UserStore
import com.alsarex.brand.garromex.league.TopicHomeActivity
import com.alsarex.brand.garromex.login.LoginActivity

class TopicShareActions(private val topicActivity: TopicHomeActivity) : ShareDialog.ShareDialogListener {

    override fun onConfirm() {
        if (UserStore.instance().isLoggedIn()) {
            PosterImageBuilder.createPoster(topicActivity, PosterCallback())
        } else {
            topicActivity.startActivity(Intent(topicActivity, LoginActivity::class.java))
        }
    }

    override fun onCancel() {
        if (UserStore.instance().isLoggedIn()) {
            val coordinator = topicActivity.viewBinding.rootView
            // Both sides use the root view's width, so the snapshot is square and a taller view is
            // cut off at the bottom. At 1080 px wide, ARGB_8888 takes 1080 × 1080 × 4 = 4,665,600
            // bytes.
            val bitmap = Bitmap.createBitmap(
                coordinator.width,
                coordinator.width,
                Bitmap.Config.ARGB_8888
            )
            coordinator.draw(Canvas(bitmap))
            ShareUtils.shareMiniProgram(
                topicActivity.topicInfo?.details?.wordtopic_name,
                topicActivity.topicInfo?.details?.mini_path,
                bitmap
            )
        } else {
            topicActivity.startActivity(Intent(topicActivity, LoginActivity::class.java))
        }
    }
}

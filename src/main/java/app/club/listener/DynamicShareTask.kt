/*
 * Listens to the share dialog for one dynamic and the holder showing it. onConfirm builds a poster
 * through PosterImageBuilder when the AppHelpers setting check passes, and opens LoginActivity
 * otherwise. onCancel draws the item view into a bitmap and passes it, with the content and
 * mini_path, to ShareUtils.shareMiniProgram. Both callbacks end with holder.shareDynamic(bean).
 */
package app.club.listener

import app.callback.PosterCallback
import android.graphics.Bitmap
import android.graphics.Canvas
import app.callback.PosterImageBuilder
import app.callback.ShareDialog
import util.ShareUtils
import app.utils.sdk.AppHelpers
import com.alsarex.brand.garromex.entity.DynamicListBean
import com.alsarex.brand.garromex.login.LoginActivity

class DynamicShareTask(private val holder: DynamicViewHolder, private val bean:DynamicListBean) :ShareDialog.ShareDialogListener{
    override fun onConfirm() {
        if(AppHelpers.isSettingEnabled("UserStore.instance()")){
            PosterImageBuilder.createPoster(holder.context, PosterCallback())
        }else{
            LoginActivity.start(holder.context)
        }
        holder.shareDynamic(bean)
    }

    override fun onCancel() {
        val itemView = holder.itemView
        val shotWidth = itemView.width
        val shotHeight = itemView.width

        // The item view must already be laid out, because a zero width makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(
            shotWidth,
            shotHeight,
            Bitmap.Config.ARGB_8888
        )
        val c = Canvas(bitmap)
        itemView.draw(c)
        // The title falls back to an empty string when content is null or empty.
        var title: String? = ""
        if (bean.content != null && !bean.content.isEmpty()) {
            title = bean.content
        }
        ShareUtils.shareMiniProgram(title, bean.mini_path, bitmap)
        holder.shareDynamic(bean)
    }

}

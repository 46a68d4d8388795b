/*
 * Builds an off-screen share poster that shows the user's name, invite code, avatar and a QR code,
 * then hands the finished view to the listener. The layout is inflated, then measured and laid out
 * at a fixed 300 by 410 dp before any data is bound, so it has real child sizes without being
 * attached to a window. The avatar arrives through an asynchronous Glide load. Both the success
 * and the failure callbacks encode the QR code and call the listener, so the caller gets the view
 * exactly once, with or without an avatar.
 */
package app.callback

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.user.UserStore
import app.utils.sdk.AppHelpers
import app.utils.ActivityUtils
import com.bumptech.glide.Glide
import com.alsarex.cn.brand_union.R
import com.bumptech.glide.request.target.SimpleTarget
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.bumptech.glide.request.transition.Transition

object PosterImageBuilder {
    @JvmStatic
    fun createPoster(context: Context, viewClickListener: ViewClickListener?) {
        // Despite the names, these are the poster's own fixed size in pixels, converted from dp
        // for the current display density.
        val screenWidth = ActivityUtils.dp2px(context, 300F)
        val screenHeight = ActivityUtils.dp2px(context, 410F)
        // The view is inflated with no parent, so measuring with EXACTLY specs and then calling
        // layout is what gives it and its children non-zero bounds.
        val shareView = LayoutInflater.from(context.applicationContext).inflate(R.layout.poster_share_app_layout, null, false).apply {
            measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.EXACTLY))
            layout(0, 0, this.measuredWidth, this.measuredHeight)
        }
        val ivAvatar = shareView.findViewById<ImageView>(R.id.iv_avatar)
        val ivQRCode = shareView.findViewById<ImageView>(R.id.iv_qrcode)
        val tvUserName = shareView.findViewById<TextView>(R.id.tv_name)
        val tvInviteCode = shareView.findViewById<TextView>(R.id.tv_invite_code)

        val inviteCode = UserStore.instance().getShareCode()
        tvUserName?.text = UserStore.instance().getUserName()
        tvInviteCode?.text = "邀请码：$inviteCode"

        // The QR payload is the landing page URL with the user's share code appended as the
        // share_code query value.
        val qrContent = AppHelpers.concatStrings("https://share.example/zdmdist/landingPage.html?share_code=", inviteCode)
        Glide.with(context.applicationContext).asBitmap().load(UserStore.instance().getUserPhoto()).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                ivAvatar?.setImageBitmap(resource)
                // The QR bitmap is 100 dp square, drawn in black.
                val qrImage = QRCodeEncoder.syncEncodeQRCode(qrContent, ActivityUtils.dp2px(context.applicationContext, 100F), Color.BLACK)
                ivQRCode?.setImageBitmap(qrImage)
                // onViewClick is used here as a completion callback: the poster view is passed
                // only after its images are set.
                viewClickListener?.onViewClick(shareView)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                val qrImage = QRCodeEncoder.syncEncodeQRCode(qrContent, ActivityUtils.dp2px(context.applicationContext, 100F), Color.BLACK)
                ivQRCode?.setImageBitmap(qrImage)
                viewClickListener?.onViewClick(shareView)
            }
        })
    }
}

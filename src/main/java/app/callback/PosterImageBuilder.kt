package app.callback

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.user.UserStore
import app.utils.sdk.AppHelpers
import c0.x.s
import com.bumptech.glide.Glide
import com.alsarex.cn.brand_union.R
import d.f.a.g.j.i
import d.f.a.g.k.b

object PosterImageBuilder {
    @JvmStatic
    fun createPoster(context: Context, viewClickListener: ViewClickListener?) {
        val screenWidth = s.q0(context, 300F)
        val screenHeight = s.q0(context, 410F)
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

        val qrContent = AppHelpers.concatStrings("https://share.example/zdmdist/landingPage.html?share_code=", inviteCode)
        Glide.with(context.applicationContext).asBitmap().load(UserStore.instance().getUserPhoto()).into(object : i() {
            override fun onResourceReady(resource: Any, transition: b<in Any>) {
                val bitmap = resource as Bitmap
                ivAvatar?.setImageBitmap(bitmap)
                val qrImage = d0.b.a.b.b.b(qrContent, s.q0(context.applicationContext, 100F), Color.BLACK)
                ivQRCode?.setImageBitmap(qrImage)
                viewClickListener?.onViewClick(shareView)
            }
        })
    }
}

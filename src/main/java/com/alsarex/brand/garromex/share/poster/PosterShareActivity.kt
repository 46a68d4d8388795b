/*
 * Builds a share poster in one of three card layouts, chosen by the "type" extra, and lets the
 * user act on it through a bottom share dialog. initView registers a ViewStubInflater on each stub
 * and inflates only the stub that matches the type. That listener fills the matching binding
 * field, and the same branch then starts Glide loads, sets texts and calls loadQrCode. Confirming
 * or cancelling the dialog hands the card's layout to PosterCallback through saveShareImage, and
 * every dismissal finishes the activity.
 */
package com.alsarex.brand.garromex.share.poster

import app.callback.PosterCallback
import app.utils.ActivityUtils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewStub

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.library.common.base.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.alsarex.brand.garromex.entity.ShareInfo
import com.alsarex.cn.brand_union.R

import ui.ActivityManager
import app.thread.ThreadPools
import app.user.UserStore
import app.main.module.core.databinding.ActivityPosterBinding
import app.ui.binding.AvatarCardBinding
import app.ui.binding.GoodsBinding
import app.ui.binding.UserInfoBinding
import app.callback.ShareDialog
import app.poster.target.PosterAvatarTarget
import app.poster.target.PosterBannerTarget
import app.poster.target.PosterCodeTarget
import app.poster.target.PosterImageTarget
import app.poster.target.PosterLogoTarget
import app.poster.target.PosterNameTarget
import app.poster.target.PosterQrTarget
import app.poster.target.PosterTitleTarget

import org.json.JSONObject

class PosterShareActivity : BaseActivity<ViewBinding>() {

    /**
     * Read from UserStore in initView. It is embedded in both the QR URL and the "邀请码" labels, so
     * a null value shows up there as the text "null".
     */
    private var inviteCode: String? = null      // 用户邀请码
    /**
     * Set from getIntExtra with default 0. A missing or null type therefore reads as 0, which
     * matches no branch in initView or saveShareImage.
     */
    private var shareType: Int? = 0             // 分享类型
    private var shareInfo: ShareInfo? = null
    /**
     * The three bindings stay null until ViewStubInflater fills one during inflate(). initView
     * runs one branch, so at most one of them is set, and every reader uses safe calls.
     */
    @JvmField var goodsBinding: GoodsBinding? = null
    @JvmField var recommendBinding: UserInfoBinding? = null
    @JvmField var receivedBinding: AvatarCardBinding? = null

    companion object {
        /**
         * Maps shareType to the card's infoLayout using the same 1/2/3 mapping as initView. It
         * returns silently when the type is unknown or its stub was never inflated.
         */
        private fun saveShareImage(activity: PosterShareActivity, action: Int) {
            // 获取布局view
            val view = when (activity.shareType) {
                //好友推荐
                1 -> activity.recommendBinding?.infoLayout
                //商品分享
                2 -> activity.goodsBinding?.infoLayout
                // Type 3 uses the card that stubTwo inflates.
                3 -> activity.receivedBinding?.infoLayout
                //其他不处理
                else -> return
            } ?: return

            // 生成bitmap对象并保存图片. Images that Glide or the QR task have not delivered yet
            // will be missing from the drawn bitmap.
            PosterCallback(action).onViewClick(view)
        }

        @JvmStatic
        fun launch(context: Context, type: Int?, share: ShareInfo?) {
            context.startActivity(Intent(context, PosterShareActivity::class.java).apply {
                // An Int? value is boxed when stored. initView reads it back with getIntExtra, so
                // a null type arrives as 0.
                putExtra("type", type)
                putExtra("share", share)
            })
        }
    }

    /**
     * The base class types binding as ViewBinding, so every stub access in initView casts it back
     * to ActivityPosterBinding.
     */
    override fun createBinding(): ViewBinding {
        return ActivityPosterBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        // Lets the poster draw under a transparent status bar, with light status bar icons; init()
        // applies the settings.
        ImmersionBar.with(this).run {
            fitsSystemWindows(false)
            transparentStatusBar()
            statusBarDarkFont(false)
            init()
        }
    }

    override fun initView() {
        val userStore = UserStore.instance()
        // 用户的邀请码
        inviteCode = userStore.shareCode
        // 卡片样式
        shareType = intent.getIntExtra("type", 0)
        // A null extra leaves shareInfo null. Kotlin string templates then print "null" in the
        // price and count labels.
        shareInfo = intent.getSerializableExtra("share") as ShareInfo?

        (binding as ActivityPosterBinding).stubOne.setOnInflateListener(ViewStubInflater(0, this))

        (binding as ActivityPosterBinding).stubThree.setOnInflateListener(ViewStubInflater(1, this))

        (binding as ActivityPosterBinding).stubTwo.setOnInflateListener(ViewStubInflater(2, this))

        // The inflate listeners registered above run synchronously inside inflate(). So each
        // branch can use its binding field right after inflating, and registering the listeners
        // before this step is required. For example, with type 2, stubThree.inflate() calls
        // ViewStubInflater(1), which sets goodsBinding before the text assignments below.
        when (shareType) {
            // 好友推荐
            1 -> {
                (binding as ActivityPosterBinding).stubOne.inflate()
                // Each Glide target receives the activity and delivers its bitmap asynchronously.
                // A save triggered earlier captures the card without it.
                Glide.with(this).asBitmap().load(userStore.userPhoto).into(PosterLogoTarget(this))
                Glide.with(this).asBitmap().load(shareInfo?.recommendPersonPic)
                    .into(PosterBannerTarget(this))
                Glide.with(this).asBitmap().load(shareInfo?.goodsPic)
                    .into(PosterQrTarget(this))
                // loadQrCode is called after inflate(), so its UI-thread callback finds the
                // binding already set.
                loadQrCode()
                recommendBinding?.countText?.text = userStore.userName
                recommendBinding?.nameText?.text = "邀请码：$inviteCode"
                recommendBinding?.subtitleText?.text = shareInfo?.recommendContent
                // With receiveNum = 12, this reads "12人已获取".
                recommendBinding?.titleText?.text = "${shareInfo?.receiveNum}人已获取"
            }

            // 商品推荐
            2 -> {
                (binding as ActivityPosterBinding).stubThree.inflate()
                Glide.with(this).asBitmap().load(userStore.userPhoto).into(PosterNameTarget(this))
                Glide.with(this).asBitmap().load(shareInfo?.goodsPic).into(PosterCodeTarget(this))
                Glide.with(this).asBitmap().load(shareInfo?.goodsPic).into(PosterTitleTarget(this))
                loadQrCode()
                goodsBinding?.userNameText?.text = userStore.userName
                goodsBinding?.inviteCodeText?.text = "邀请码：$inviteCode"
                // With goodsNowPrice = 9.9 this shows "9.9元", and the original price shows as "¥"
                // followed by the value.
                goodsBinding?.priceText?.text = "${shareInfo?.goodsNowPrice}元"
                goodsBinding?.titleText?.text = shareInfo?.goodsTitle
                goodsBinding?.originPriceText?.text = "¥${shareInfo?.goodsPrice}"
            }

            3 -> {
                (binding as ActivityPosterBinding).stubTwo.inflate()
                Glide.with(this).asBitmap().load(userStore.userPhoto).into(PosterAvatarTarget(this))
                Glide.with(this).asBitmap().load(shareInfo?.goodsPic)
                    .into(PosterImageTarget(this))
                loadQrCode()
                receivedBinding?.descriptionText?.text = userStore.userName
                receivedBinding?.nameText?.text = "邀请码：$inviteCode"
            }
        }

        // Confirm calls saveShareImage with action 1 and cancel with action 0. Either path closes
        // the dialog, which triggers the dismiss listener and finishes the activity.
        ShareDialog(this, R.style.BottomDialogAnimStyleTranslate).apply {
            listener = object : ShareDialog.ShareDialogListener {
                override fun onConfirm() {
                    saveShareImage(this@PosterShareActivity, 1)
                }

                override fun onCancel() {
                    saveShareImage(this@PosterShareActivity, 0)
                }
            }
            setOnDismissListener { finish() }
            // Tapping outside does not dismiss the dialog, so the activity is not finished that
            // way.
            setCanceledOnTouchOutside(false)
        }.show()

        //上级活动埋点参数拼接
        var json1 = JSONObject()
        // The backslash escapes the template sign, so the key is the literal text "$url" and not
        // an interpolated value.
        json1.put("\$url", "白拿/邀请好友页/")

        var get = ActivityManager.getInstance()
        //获取当前activity的上级activity
        val upperActivity = get.upperActivity
        json1.put("upperLevel_url", upperActivity)
        // The event is sent once per initView, after the dialog is shown.
        SensorsDataAPI.sharedInstance().track("ListAppViewScreen", json1)
    }

    /**
     * Encodes a QR code for the landing-page URL carrying inviteCode. It does the work on a pool
     * thread and applies the result on the UI thread.
     */
    private fun loadQrCode() {
        val codeUrl = "https://poster.example/dist/landingPage.html?share_code=$inviteCode"
        ThreadPools.getExecutor(1).submit(Runnable {
            // The bitmap is 100dp square, converted to pixels for the current screen density, and
            // drawn in black.
            val qrBitmap = QRCodeEncoder.syncEncodeQRCode(
                codeUrl,
                ActivityUtils.dp2px(applicationContext, 100f),
                Color.BLACK
            )
            // All three bindings get the same bitmap through safe calls. Only the one whose stub
            // was inflated is non-null, so the others are no-ops.
            runOnUiThread {
                recommendBinding?.badgeImage?.setImageBitmap(qrBitmap)
                goodsBinding?.qrImage?.setImageBitmap(qrBitmap)
                receivedBinding?.badgeImage?.setImageBitmap(qrBitmap)
            }
        })
    }

    override fun initData() {
    }

///////////////////////////////////////////////////////////////////////////
// 寻找 ViewStub
///////////////////////////////////////////////////////////////////////////

    private class ViewStubInflater(val index: Int, owner: Any) : ViewStub.OnInflateListener {

        /**
         * The owner is cast once when the listener is created, so passing anything other than a
         * PosterShareActivity fails at construction.
         */
        private val owner = owner as PosterShareActivity

        /**
         * Builds the exception thrown when a required id is missing from the inflated layout. The
         * message includes the full resource name of that id.
         */
        private fun missingView(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        /**
         * The index maps to a binding: 0 to recommendBinding (stubOne), 1 to goodsBinding
         * (stubThree) and 2 to receivedBinding (stubTwo). Any other index throws.
         */
        override fun onInflate(stub: ViewStub, inflated: View) {
            when (index) {
                0 -> {
                    // The root must be a ConstraintLayout, or the cast throws. The root itself is
                    // also passed again as one of the constructor arguments.
                    owner.recommendBinding = UserInfoBinding(
                        inflated as ConstraintLayout,
                        inflated.findViewById(R.id.iv_avatar) ?: throw missingView(inflated, R.id.iv_avatar),
                        inflated.findViewById(R.id.iv_goods) ?: throw missingView(inflated, R.id.iv_goods),
                        inflated.findViewById(R.id.iv_qrcode) ?: throw missingView(inflated, R.id.iv_qrcode),
                        inflated.findViewById(R.id.iv_recommend) ?: throw missingView(inflated, R.id.iv_recommend),
                        inflated,
                        inflated.findViewById(R.id.tv_invite_code) ?: throw missingView(inflated, R.id.tv_invite_code),
                        inflated.findViewById(R.id.tv_receive_number) ?: throw missingView(inflated, R.id.tv_receive_number),
                        inflated.findViewById(R.id.tv_recommend) ?: throw missingView(inflated, R.id.tv_recommend),
                        inflated.findViewById(R.id.tv_user_name) ?: throw missingView(inflated, R.id.tv_user_name)
                    )
                }

                1 -> {
                    // This layout's root must be a NestedScrollView, and its rootView child is
                    // looked up by id.
                    owner.goodsBinding = GoodsBinding(
                        inflated as NestedScrollView,
                        inflated.findViewById(R.id.iv_avatar) ?: throw missingView(inflated, R.id.iv_avatar),
                        inflated.findViewById(R.id.iv_goods) ?: throw missingView(inflated, R.id.iv_goods),
                        inflated.findViewById(R.id.iv_qrcode) ?: throw missingView(inflated, R.id.iv_qrcode),
                        inflated.findViewById(R.id.rootView) ?: throw missingView(inflated, R.id.rootView),
                        inflated.findViewById(R.id.tv_invite_code) ?: throw missingView(inflated, R.id.tv_invite_code),
                        inflated.findViewById(R.id.tv_origin_price) ?: throw missingView(inflated, R.id.tv_origin_price),
                        inflated.findViewById(R.id.tv_price) ?: throw missingView(inflated, R.id.tv_price),
                        inflated.findViewById(R.id.tv_title) ?: throw missingView(inflated, R.id.tv_title),
                        inflated.findViewById(R.id.tv_user_name) ?: throw missingView(inflated, R.id.tv_user_name)
                    )
                }

                2 -> {
                    // Same pattern as index 0, with a smaller set of child views for the avatar
                    // card.
                    owner.receivedBinding = AvatarCardBinding(
                        inflated as ConstraintLayout,
                        inflated.findViewById(R.id.iv_avatar) ?: throw missingView(inflated, R.id.iv_avatar),
                        inflated.findViewById(R.id.iv_goods) ?: throw missingView(inflated, R.id.iv_goods),
                        inflated.findViewById(R.id.iv_qrcode) ?: throw missingView(inflated, R.id.iv_qrcode),
                        inflated,
                        inflated.findViewById(R.id.tv_invite_code) ?: throw missingView(inflated, R.id.tv_invite_code),
                        inflated.findViewById(R.id.tv_user_name) ?: throw missingView(inflated, R.id.tv_user_name)
                    )
                }

                else -> throw NullPointerException()
            }
        }

    }
}

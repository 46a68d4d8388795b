/*
 * Turns one ad into one navigation action and keeps no state between calls; each mini program jump
 * builds a fresh WeChat API object from the shared app id instead of reusing one.
 */
package app.tracking

import android.content.Context
import android.content.Intent
import com.alsarex.brand.garromex.entity.CommonAdBean
import com.alsarex.brand.garromex.find.sdstore.SdStoreDetailActivity
import com.alsarex.brand.garromex.main.CommonWebViewActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import util.ShareUtils

/**
 * Opens what an ad (banner or badge) points at: jumptype "2" a WeChat mini program page, "3" the
 * store article, anything else its web link.
 */
object ArticleJumper {

    /**
     * Exposed as a static method so Java callers can write ArticleJumper.jump(context, ad) without
     * going through INSTANCE.
     */
    @JvmStatic
    fun jump(context: Context, ad: CommonAdBean) {
        // Matched as text, so a null or unknown jumptype such as "1" falls through to the web link
        // branch.
        when (ad.jumptype) {
            "2" -> {
                val api = WXAPIFactory.createWXAPI(context, ShareUtils.WECHAT_APP_ID)
                val request = WXLaunchMiniProgram.Req()
                request.userName = ad.appid
                request.path = ad.path
                request.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                api.sendReq(request)
            }
            "3" -> context.startActivity(
                Intent(context, SdStoreDetailActivity::class.java).putExtra("article_id", ad.article_id)
            )
            else -> if (ad.link.isNotEmpty()) CommonWebViewActivity.start(context, ad.link)
        }
    }
}

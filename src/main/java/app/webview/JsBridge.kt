/*
 * Native entry point that a WebView page calls through postMessage. Each instance is tied to one
 * action name given at construction. On each call the bridge first checks the login flag, then
 * compares the action name with the entries of CommonWebViewActivity.jsInterfaces and opens the
 * matching screen, passing along the message text where that screen uses it. The activity is held
 * only weakly. If it has been collected, the call does nothing.
 */
package app.webview

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import app.utils.sdk.AppHelpers
import com.alsarex.brand.garromex.entity.ShareInfo
import com.alsarex.brand.garromex.garvevio.GarveVioDetailActivity
import com.alsarex.brand.garromex.league.post.PostDynamicActivity
import com.alsarex.brand.garromex.login.LoginActivity
import com.alsarex.brand.garromex.main.CommonWebViewActivity
import com.alsarex.brand.garromex.mine.authentic.AuthenticHomeActivity
import com.alsarex.brand.garromex.share.poster.PosterShareActivity
import com.alsarex.brand.garromex.wallet.WalletActivity
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * 供web调用的native接口
 * @param activity 上下文
 * @param actionName 运行方法
 */
class JsBridge(activity: Activity, actionName: String?) {
    /**
     * A weak reference keeps the bridge, which the WebView holds, from keeping a finished activity
     * alive.
     */
    var activityRef: WeakReference<Activity> = WeakReference(activity)
    var actionName: String? = actionName
    @JavascriptInterface
    @Throws(JSONException::class)
    fun postMessage(post: String) {
        var jsonObject : JSONObject?
        var images : String
        activityRef.get()?.let {
            // A user who is not logged in is sent to login, and this message is dropped rather
            // than replayed after login.
            var isLogin = AppHelpers.isSettingEnabled("UserStore.instance()")
            if (!isLogin) {
                LoginActivity.start(it)
            } else {
                // The branch depends only on the action name fixed at construction, not on the
                // message content. If no entry matches, nothing happens.
                when(actionName) {
                    CommonWebViewActivity.jsInterfaces[0] -> {
                        PostDynamicActivity.startWithBrand(it, null, null)
                    }
                    CommonWebViewActivity.jsInterfaces[1] -> {
                        AuthenticHomeActivity.start(it, "")
                    }
                    CommonWebViewActivity.jsInterfaces[2] -> {
                        // Here the raw message text is used directly as the goods picture value.
                        PosterShareActivity.launch(it, 3, ShareInfo().apply {
                            this.goodsPic = post
                        })
                    }
                    CommonWebViewActivity.jsInterfaces[3] -> {
                        GarveVioDetailActivity.start(it, post, null)
                    }
                    CommonWebViewActivity.jsInterfaces[4] -> {
                        it.startActivity(Intent(it, WalletActivity::class.java).apply {
                            // The balance extra is always sent as 0 from this path.
                            putExtra("key_user_balance", 0)
                        })
                    }
                    CommonWebViewActivity.jsInterfaces[5] -> {
                        // Malformed JSON throws JSONException out to the caller, as the @Throws
                        // annotation declares. A missing "pics" key yields an empty string.
                        jsonObject = JSONObject(post)
                        images = jsonObject?.optString("pics")?:""
                        PosterShareActivity.launch(it, 3, ShareInfo().apply {
                            this.goodsPic = images
                        })
                    }
                }
            }
        }
    }
}

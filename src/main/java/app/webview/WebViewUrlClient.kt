/*
 * Decides where each navigation goes. URLs the activity treats as external schemes are handed to
 * the system through an ACTION_VIEW intent. All other URLs load in the same WebView and are also
 * passed to the Sensors Data tracking helper. Both overrides return true, so the WebView never
 * runs its own default navigation.
 */
package app.webview

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.alsarex.brand.garromex.main.CommonWebViewActivity

class WebViewUrlClient(private val activity: CommonWebViewActivity) :
    WebViewClient() {

    /**
     * This request-based overload is the one WebView calls on newer API levels.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        try {
            if (activity.isExternalScheme(url)) {
                val uriView = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                activity.startActivity(uriView)
                return true
            }
        } catch (ex: Exception) {
            // If the intent cannot be started, the navigation is consumed here and the page stays
            // where it is.
            return true
        }
        // Finally - Load the page
        view.loadUrl(url)
        SensorsDataAutoTrackHelper.loadUrl2(view, url)
        // Returning true after loadUrl marks the navigation as handled, so WebView does not load
        // it a second time.
        return true
    }

    /**
     * Unlike the request-based overload, an exception here falls through and the URL is loaded in
     * the WebView instead.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        try {
            if (activity.isExternalScheme(url)) {
                val uriView = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                activity.startActivity(uriView)
                return true
            }
        } catch (ex: Exception) {
        }
        // Finally - Load the page
        view.loadUrl(url)
        SensorsDataAutoTrackHelper.loadUrl2(view, url)
        return true
    }
}

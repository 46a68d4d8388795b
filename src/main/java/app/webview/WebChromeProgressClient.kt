/*
 * Mirrors the WebView's load progress into a progress bar, hiding the bar once loading completes,
 * and copies each page title into the activity's toolbar.
 */
package app.webview

import android.os.Build
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import com.alsarex.brand.garromex.main.CommonWebViewActivity

class WebChromeProgressClient(private val activity: CommonWebViewActivity, private val progressBar: ProgressBar) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // The animated setProgress overload exists only from API level 24, so older devices use
        // the plain setter.
        if (Build.VERSION.SDK_INT >= 24) {
            progressBar.setProgress(newProgress, true)
        } else {
            progressBar.setProgress(newProgress)
        }
        if (newProgress >= 100) {
            // This client only hides the bar. Nothing here makes it visible again for later page
            // loads.
            progressBar.visibility = View.GONE
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // A null title leaves the current toolbar text unchanged.
        if (title != null) {
            activity.toolBarTitle.text = title
        }
    }
}

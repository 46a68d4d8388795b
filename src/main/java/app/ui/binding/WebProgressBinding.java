/*
 * Holds a WebView and a ProgressBar under a ConstraintLayout root, assigned by the constructor;
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;

// Webview + 进度条布局绑定
public final class WebProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Exposed as a plain WebView; this binding sets no settings or clients on it, so callers
     * configure it themselves.
     */
    @NonNull
    public final WebView webView;

    /**
     * Nothing here ties progressBar to page loading, so callers update it themselves.
     */
    @NonNull
    public final ProgressBar progressBar;

    public WebProgressBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull WebView webView,
            @NonNull ProgressBar progressBar,
            @NonNull ToolbarBinding coordinator) {
        this.rootView = rootView;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

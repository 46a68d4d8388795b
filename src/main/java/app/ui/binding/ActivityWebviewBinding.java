/*
 * Holds the views of the activity_webview layout: a LinearLayout root, a WebView and a
 * ProgressBar. inflate creates the tree and passes it to bind. bind finds both children by ID and
 * either returns a binding with both fields set or throws a NullPointerException naming the
 * missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for activity_webview: the views its screen looks up.
 */
public final class ActivityWebviewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final WebView mWebView;
    public final ProgressBar progressBar;

    public ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull WebView mWebView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.mWebView = mWebView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater apply the parent's layout params without
        // attaching. The addView below attaches only on request, and it needs a non-null parent
        // then.
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves it naming the first view not found. For
        // example, if mWebView exists but progressBar does not, the message names progressBar.
        missingId:
        {
            id = R.id.mWebView;
            WebView mWebView = rootView.findViewById(id);
            if (mWebView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            // Reached only when both lookups succeed. The cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new ActivityWebviewBinding((LinearLayout) rootView, mWebView, progressBar);
        }
        // Converts the failing numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

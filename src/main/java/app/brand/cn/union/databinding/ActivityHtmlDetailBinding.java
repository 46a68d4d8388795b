/*
 * Binds the activity_html_detail layout, whose root LinearLayout holds a single TextView found by
 * html_text_view. inflate creates the tree and passes its root to bind, which either returns both
 * views or throws NullPointerException naming the missing ID.
 */
package app.brand.cn.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for activity_html_detail: the views its screen looks up.
 */
public final class ActivityHtmlDetailBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView htmlTextView;

    public ActivityHtmlDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView htmlTextView) {
        this.rootView = rootView;
        this.htmlTextView = htmlTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHtmlDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHtmlDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not the parent, is returned; attaching happens
        // afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_html_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHtmlDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // With only one lookup, any failure can only report html_text_view.
            id = R.id.html_text_view;
            TextView htmlTextView = rootView.findViewById(id);
            if (htmlTextView == null) {
                break missingId;
            }
            // Throws ClassCastException instead if the root is not a LinearLayout.
            return new ActivityHtmlDetailBinding((LinearLayout) rootView, htmlTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds the views of the activity_pic_preview layout: a LinearLayout root, a Banner and an
 * indicator TextView. inflate builds the view tree and passes it to bind. bind looks up each child
 * by ID and either returns a binding with every field set or throws, so no field of a constructed
 * binding is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;
import com.youth.banner.Banner;

/**
 * Binding for activity_pic_preview: the views its screen looks up.
 */
public final class ActivityPicPreviewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Banner banner;
    public final TextView tvIndicator;

    public ActivityPicPreviewBinding(@NonNull LinearLayout rootView, @NonNull Banner banner, @NonNull TextView tvIndicator) {
        this.rootView = rootView;
        this.banner = banner;
        this.tvIndicator = tvIndicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPicPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater resolve the root's layout
        // params from the parent without adding it. The addView below does the attaching, and
        // calling it with attachToParent true and a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_pic_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPicPreviewBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID into id before searching, so breaking out of this labeled block
        // leaves id naming the first view not found. For example, if banner exists but
        // tv_indicator does not, id is R.id.tv_indicator when the message is built below.
        missingId:
        {
            id = R.id.banner;
            Banner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }
            id = R.id.tv_indicator;
            TextView tvIndicator = rootView.findViewById(id);
            if (tvIndicator == null) {
                break missingId;
            }
            return new ActivityPicPreviewBinding((LinearLayout) rootView, banner, tvIndicator);
        }
        // getResourceName turns the failing numeric ID into its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

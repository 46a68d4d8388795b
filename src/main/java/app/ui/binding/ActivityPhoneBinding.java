/*
 * Wraps the root LinearLayout of the activity_phone layout so a screen can inflate it and use its
 * root as content. The layout exposes no child views here, so bind only casts the given view and
 * wraps it. Both inflate overloads end in bind, and bind can also be called on a view that is
 * already inflated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for activity_phone: the views its screen looks up.
 */
public final class ActivityPhoneBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ActivityPhoneBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while still passing false lets the inflater size the root against the
        // parent without adding it. The addView below attaches it only when asked, and that path
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneBinding bind(@NonNull View rootView) {
        // Throws ClassCastException when the given view is not a LinearLayout.
        return new ActivityPhoneBinding((LinearLayout) rootView);
    }
}

/*
 * Wraps the activity_brand_dynamic layout so callers get its root LinearLayout and two ImageViews
 * as typed fields instead of repeated lookups. Callers either inflate the layout through one of
 * the inflate overloads, which end in bind, or pass an already inflated root straight to bind.
 * Either way, every field of the result refers to a view inside that one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for activity_brand_dynamic: the views its screen looks up.
 */
public final class ActivityBrandDynamicBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivPost;
    public final ImageView topImg;

    public ActivityBrandDynamicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPost, @NonNull ImageView topImg) {
        this.rootView = rootView;
        this.ivPost = ivPost;
        this.topImg = topImg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBrandDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrandDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here, and attaching is always left to the
        // next step, so a true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_brand_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBrandDynamicBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id first, so a break leaves id naming the first view not
        // found; iv_post is checked before top_img.
        missingId:
        {
            id = R.id.iv_post;
            ImageView ivPost = rootView.findViewById(id);
            if (ivPost == null) {
                break missingId;
            }
            id = R.id.top_img;
            ImageView topImg = rootView.findViewById(id);
            if (topImg == null) {
                break missingId;
            }
            // The cast needs the root itself to be a LinearLayout; any other root type ends in
            // ClassCastException rather than the missing-view error.
            return new ActivityBrandDynamicBinding((LinearLayout) rootView, ivPost, topImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

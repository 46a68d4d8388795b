/*
 * Binds a layout that combines an image with title and price texts, an address block with name,
 * phone and address texts, a confirm view and the toolbar. Unlike the other bindings here, bind
 * resolves the toolbar first and then walks the remaining ids in field order, so a missing toolbar
 * is reported before anything else. inflate builds the tree unattached, and bind returns a binding
 * only when every id resolves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import binding.ToolbarBinding;
import com.alsarex.cn.brand_union.R;
import com.library.common.view.ShapeTextView;

/**
 * Binding for activity_garve_vio_address: the views its screen looks up.
 */
public final class ActivityGarveVioAddressBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Nested binding for the included toolbar, built before any other lookup in bind.
     */
    public final ToolbarBinding titleBar;
    public final ImageView ivGoods;
    public final TextView tvTitle;
    public final TextView tvPrice;
    /**
     * Held as a RelativeLayout, so the layout must declare rl_address with that class or the cast
     * in bind fails.
     */
    public final RelativeLayout rlAddress;
    public final TextView tvUserName;
    public final TextView tvPhone;
    public final TextView tvAddress;
    /**
     * Typed as ShapeTextView; a view of any other class under tv_confirm throws ClassCastException
     * in bind.
     */
    public final ShapeTextView tvConfirm;

    public ActivityGarveVioAddressBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding titleBar, @NonNull ImageView ivGoods, @NonNull TextView tvTitle, @NonNull TextView tvPrice, @NonNull RelativeLayout rlAddress, @NonNull TextView tvUserName, @NonNull TextView tvPhone, @NonNull TextView tvAddress, @NonNull ShapeTextView tvConfirm) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivGoods = ivGoods;
        this.tvTitle = tvTitle;
        this.tvPrice = tvPrice;
        this.rlAddress = rlAddress;
        this.tvUserName = tvUserName;
        this.tvPhone = tvPhone;
        this.tvAddress = tvAddress;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGarveVioAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a tree attached to nothing; the caller must add getRoot() to a window or
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGarveVioAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params and never attaches, so it returns
        // the new root that bind expects.
        View root = inflater.inflate(R.layout.activity_garve_vio_address, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGarveVioAddressBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.toolbar;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            // Runs before the other lookups, so the toolbar's children are bound even if a later
            // id turns out to be missing and the whole call throws.
            ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);
            id = R.id.iv_goods;
            ImageView ivGoods = rootView.findViewById(id);
            if (ivGoods == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.rl_address;
            RelativeLayout rlAddress = rootView.findViewById(id);
            if (rlAddress == null) {
                break missingId;
            }
            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }
            id = R.id.tv_phone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }
            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            ShapeTextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }
            // The root cast requires a LinearLayout at the top of the layout.
            return new ActivityGarveVioAddressBinding((LinearLayout) rootView, titleBar, ivGoods, tvTitle, tvPrice, rlAddress, tvUserName, tvPhone, tvAddress, tvConfirm);
        }
        // id still holds the last id assigned, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

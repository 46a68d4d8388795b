/*
 * Holds the views of the dialog_level_goods layout: a LinearLayout root, a close ImageView, a
 * RecyclerView and a level TextView. inflate creates the tree and hands it to bind. bind resolves
 * each child by ID in order and returns a binding only when all three are present. Otherwise it
 * throws a NullPointerException naming the first missing resource, so fields of a constructed
 * binding are never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for dialog_level_goods: the views its screen looks up.
 */
public final class DialogLevelGoodsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivClose;
    /**
     * bind attaches no adapter to this list, so the caller must set one before any items appear.
     */
    public final RecyclerView recyclerView;
    public final TextView tvLevel;

    public DialogLevelGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView, @NonNull TextView tvLevel) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.tvLevel = tvLevel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLevelGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLevelGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes only the root's layout params, because false is always passed for
        // attaching. The explicit addView below attaches when asked and then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_level_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLevelGoodsBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first stores its ID in id, and a break keeps that value. For example, if
        // iv_close and recyclerView are found but tv_level is not, the message names tv_level.
        missingId:
        {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tv_level;
            TextView tvLevel = rootView.findViewById(id);
            if (tvLevel == null) {
                break missingId;
            }
            // Reached only after all three lookups succeed. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new DialogLevelGoodsBinding((LinearLayout) rootView, ivClose, recyclerView, tvLevel);
        }
        // Converts the numeric ID of the failed lookup into a resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

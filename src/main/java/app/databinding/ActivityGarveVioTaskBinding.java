/*
 * Maps the eleven child views of the activity_garve_vio_task layout, which include a MarqueeView,
 * a NestedScrollView and a RecyclerView, to typed fields. inflate creates the view tree from the
 * layout and hands its root to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only a tree containing all eleven ids,
 * under a LinearLayout root, yields a binding. Each binding keeps only these final references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Binding for activity_garve_vio_task: the views its screen looks up.
 */
public final class ActivityGarveVioTaskBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout. It is returned by getRoot.
     */
    public final LinearLayout rootView;
    public final ImageView ivProduct;
    public final MarqueeView marqueeView;
    public final NestedScrollView nestedScrollview;
    public final RecyclerView recyclerView;
    public final LinearLayout taskDescLayout;
    public final LinearLayout taskLayout;
    public final TextView tvOriginPrice;
    public final TextView tvPrice;
    public final TextView tvReceiveNumber;
    public final TextView tvTitle;
    public final TextView tvToGet;

    /**
     * Arguments are positional, and five consecutive parameters are TextView, so swapped arguments
     * compile without error. bind passes them in field order.
     */
    public ActivityGarveVioTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProduct, @NonNull MarqueeView marqueeView, @NonNull NestedScrollView nestedScrollview, @NonNull RecyclerView recyclerView, @NonNull LinearLayout taskDescLayout, @NonNull LinearLayout taskLayout, @NonNull TextView tvOriginPrice, @NonNull TextView tvPrice, @NonNull TextView tvReceiveNumber, @NonNull TextView tvTitle, @NonNull TextView tvToGet) {
        this.rootView = rootView;
        this.ivProduct = ivProduct;
        this.marqueeView = marqueeView;
        this.nestedScrollview = nestedScrollview;
        this.recyclerView = recyclerView;
        this.taskDescLayout = taskDescLayout;
        this.taskLayout = taskLayout;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPrice = tvPrice;
        this.tvReceiveNumber = tvReceiveNumber;
        this.tvTitle = tvTitle;
        this.tvToGet = tvToGet;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGarveVioTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGarveVioTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the inflater is always told not to attach.
        View root = inflater.inflate(R.layout.activity_garve_vio_task, parent, false);
        // With attachToParent true, parent must not be null. The view is attached before bind
        // runs, so it stays in the parent even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGarveVioTaskBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so on failure it holds the id that was not found.
        int id;
        // Each null check breaks out of this labelled block, skipping the return and reaching the
        // shared throw below.
        missingId:
        {
            // Order matters only for which id is reported when several are missing. For example,
            // with iv_product and tv_to_get both absent, the message names iv_product.
            id = R.id.iv_product;
            ImageView ivProduct = rootView.findViewById(id);
            if (ivProduct == null) {
                break missingId;
            }
            // MarqueeView is a third-party view. findViewById only needs a view of that type under
            // this id in the layout.
            id = R.id.marqueeView;
            MarqueeView marqueeView = rootView.findViewById(id);
            if (marqueeView == null) {
                break missingId;
            }
            id = R.id.nestedScrollview;
            NestedScrollView nestedScrollview = rootView.findViewById(id);
            if (nestedScrollview == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.task_desc_layout;
            LinearLayout taskDescLayout = rootView.findViewById(id);
            if (taskDescLayout == null) {
                break missingId;
            }
            id = R.id.task_layout;
            LinearLayout taskLayout = rootView.findViewById(id);
            if (taskLayout == null) {
                break missingId;
            }
            id = R.id.tv_origin_price;
            TextView tvOriginPrice = rootView.findViewById(id);
            if (tvOriginPrice == null) {
                break missingId;
            }
            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.tv_receive_number;
            TextView tvReceiveNumber = rootView.findViewById(id);
            if (tvReceiveNumber == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_to_get;
            TextView tvToGet = rootView.findViewById(id);
            if (tvToGet == null) {
                break missingId;
            }
            // Reached only when all eleven lookups returned non-null. The root cast throws
            // ClassCastException if the top element is not a LinearLayout.
            return new ActivityGarveVioTaskBinding((LinearLayout) rootView, ivProduct, marqueeView, nestedScrollview, recyclerView, taskDescLayout, taskLayout, tvOriginPrice, tvPrice, tvReceiveNumber, tvTitle, tvToGet);
        }
        // Converts the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

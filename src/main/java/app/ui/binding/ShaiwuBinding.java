/*
 * Binds the shaiwu layout, a LinearLayout holding a write area, get and prize times, a tip, an
 * edit icon, a picture, a title and two prices. The inflate overloads build the tree and delegate
 * to bind. bind searches the root for ten IDs one after another and passes them, in the
 * constructor's parameter order, into a new binding. Every view must be present; the first absent
 * one stops binding with a NullPointerException carrying its resource name.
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
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for shaiwu: the views its screen looks up.
 */
public final class ShaiwuBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * llWriteSw is a container typed LinearLayout, while tvWriteSw is a separate TextView found by
     * its own ID.
     */
    public final LinearLayout llWriteSw;
    public final TextView tvGetTime;
    public final TextView tvPrizeTime;
    public final TextView tvWriteSw;
    public final ImageView ivEdit;
    public final TextView tvTip;
    public final ImageView ivPic;
    public final TextView tvTitle;
    /**
     * tvPrice and tvOriginPrice are adjacent TextView parameters of the constructor, so the
     * compiler cannot catch them being swapped.
     */
    public final TextView tvPrice;
    public final TextView tvOriginPrice;

    /**
     * Stores the ten views and the root without checks; bind is the path that guarantees each one
     * is non-null.
     */
    public ShaiwuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWriteSw, @NonNull TextView tvGetTime, @NonNull TextView tvPrizeTime, @NonNull TextView tvWriteSw, @NonNull ImageView ivEdit, @NonNull TextView tvTip, @NonNull ImageView ivPic, @NonNull TextView tvTitle, @NonNull TextView tvPrice, @NonNull TextView tvOriginPrice) {
        this.rootView = rootView;
        this.llWriteSw = llWriteSw;
        this.tvGetTime = tvGetTime;
        this.tvPrizeTime = tvPrizeTime;
        this.tvWriteSw = tvWriteSw;
        this.ivEdit = ivEdit;
        this.tvTip = tvTip;
        this.ivPic = ivPic;
        this.tvTitle = tvTitle;
        this.tvPrice = tvPrice;
        this.tvOriginPrice = tvOriginPrice;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShaiwuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShaiwuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then calls addView only when asked, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.shaiwu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShaiwuBinding bind(@NonNull View rootView) {
        int id;
        // Ten checks run in the order of the fields. If both iv_pic and tv_price are absent, id is
        // R.id.iv_pic at the break, and only that one is reported.
        missingId:
        {
            id = R.id.ll_write_sw;
            LinearLayout llWriteSw = rootView.findViewById(id);
            if (llWriteSw == null) {
                break missingId;
            }
            id = R.id.tv_get_time;
            TextView tvGetTime = rootView.findViewById(id);
            if (tvGetTime == null) {
                break missingId;
            }
            id = R.id.tv_prize_time;
            TextView tvPrizeTime = rootView.findViewById(id);
            if (tvPrizeTime == null) {
                break missingId;
            }
            id = R.id.tv_write_sw;
            TextView tvWriteSw = rootView.findViewById(id);
            if (tvWriteSw == null) {
                break missingId;
            }
            id = R.id.iv_edit;
            ImageView ivEdit = rootView.findViewById(id);
            if (ivEdit == null) {
                break missingId;
            }
            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }
            id = R.id.iv_pic;
            ImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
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
            id = R.id.tv_origin_price;
            TextView tvOriginPrice = rootView.findViewById(id);
            if (tvOriginPrice == null) {
                break missingId;
            }
            // The root cast assumes the layout's top element is a LinearLayout.
            return new ShaiwuBinding((LinearLayout) rootView, llWriteSw, tvGetTime, tvPrizeTime, tvWriteSw, ivEdit, tvTip, ivPic, tvTitle, tvPrice, tvOriginPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

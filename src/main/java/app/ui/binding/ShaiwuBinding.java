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

/**
 * Binding for shaiwu: the views its screen looks up.
 */
public final class ShaiwuBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout llWriteSw;
    public final TextView tvGetTime;
    public final TextView tvPrizeTime;

    public ShaiwuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWriteSw, @NonNull TextView tvGetTime, @NonNull TextView tvPrizeTime) {
        this.rootView = rootView;
        this.llWriteSw = llWriteSw;
        this.tvGetTime = tvGetTime;
        this.tvPrizeTime = tvPrizeTime;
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
        View root = inflater.inflate(R.layout.shaiwu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShaiwuBinding bind(@NonNull View rootView) {
        int id;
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
            return new ShaiwuBinding((LinearLayout) rootView, llWriteSw, tvGetTime, tvPrizeTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

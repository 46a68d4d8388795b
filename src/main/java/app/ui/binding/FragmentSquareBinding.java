/*
 * Maps fragment_square to typed fields: an indicator LinearLayout, club and topic RecyclerViews
 * and a club-name TextView under a LinearLayout root. inflate produces the tree and passes its
 * root to bind. bind looks up each view and either returns a complete binding or throws, naming
 * the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for fragment_square: the views its screen looks up.
 */
public final class FragmentSquareBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Typed as LinearLayout, so the view with ID ll_indicator must be one, or the assignment from
     * findViewById fails with ClassCastException.
     */
    public final LinearLayout llIndicator;
    /**
     * rvClub and rvTopic are two distinct RecyclerViews found by different IDs, passed to the
     * constructor in that order.
     */
    public final RecyclerView rvClub;
    public final RecyclerView rvTopic;
    public final TextView tvClubName;

    public FragmentSquareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llIndicator, @NonNull RecyclerView rvClub, @NonNull RecyclerView rvTopic, @NonNull TextView tvClubName) {
        this.rootView = rootView;
        this.llIndicator = llIndicator;
        this.rvClub = rvClub;
        this.rvTopic = rvTopic;
        this.tvClubName = tvClubName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only shapes layout params here; attaching is done below and requires
        // the parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_square, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSquareBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in the order of the fields, and each sets id first so the failure path
            // knows which one broke.
            id = R.id.ll_indicator;
            LinearLayout llIndicator = rootView.findViewById(id);
            if (llIndicator == null) {
                break missingId;
            }
            id = R.id.rv_club;
            RecyclerView rvClub = rootView.findViewById(id);
            if (rvClub == null) {
                break missingId;
            }
            id = R.id.rv_topic;
            RecyclerView rvTopic = rootView.findViewById(id);
            if (rvTopic == null) {
                break missingId;
            }
            id = R.id.tv_club_name;
            TextView tvClubName = rootView.findViewById(id);
            if (tvClubName == null) {
                break missingId;
            }
            return new FragmentSquareBinding((LinearLayout) rootView, llIndicator, rvClub, rvTopic, tvClubName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

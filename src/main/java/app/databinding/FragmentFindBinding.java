/*
 * Holds the three row layouts of fragment_find as typed fields. inflate inflates the layout and
 * passes its root to bind. bind finds each row by ID and throws, naming the first ID it can't
 * find, so a built binding always has every row.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for fragment_find: the views its screen looks up.
 */
public final class FragmentFindBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout; a root of another type fails with ClassCastException.
     */
    public final LinearLayout rootView;
    public final LinearLayout layoutMood;
    public final LinearLayout layoutSdstore;
    public final LinearLayout layoutShuadapai;

    public FragmentFindBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutMood, @NonNull LinearLayout layoutSdstore, @NonNull LinearLayout layoutShuadapai) {
        this.rootView = rootView;
        this.layoutMood = layoutMood;
        this.layoutSdstore = layoutSdstore;
        this.layoutShuadapai = layoutShuadapai;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root without a parent and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added to the parent only when asked, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_find, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFindBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order; if both layout_sdstore and layout_shuadapai are missing,
        // only layout_sdstore is named.
        missingId:
        {
            id = R.id.layout_mood;
            LinearLayout layoutMood = rootView.findViewById(id);
            if (layoutMood == null) {
                break missingId;
            }
            id = R.id.layout_sdstore;
            LinearLayout layoutSdstore = rootView.findViewById(id);
            if (layoutSdstore == null) {
                break missingId;
            }
            id = R.id.layout_shuadapai;
            LinearLayout layoutShuadapai = rootView.findViewById(id);
            if (layoutShuadapai == null) {
                break missingId;
            }
            // Reached only when all three lookups found a view.
            return new FragmentFindBinding((LinearLayout) rootView, layoutMood, layoutSdstore, layoutShuadapai);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives a screen typed access to the list and the add button text of the activity_address_list
 * layout. inflate builds the layout and passes its root to bind. bind looks up both children by id
 * and throws a NullPointerException naming the first one it cannot find. Only a complete match
 * reaches the constructor, so both fields are always set on a returned binding.
 */
package app.databinding;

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
 * Binding for activity_address_list: the views its screen looks up.
 */
public final class ActivityAddressListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView tvAdd;

    public ActivityAddressListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView tvAdd) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvAdd = tvAdd;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches inside the inflater. A parent, if given, only shapes the root's layout
        // params. Attaching happens below and requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_address_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddressListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // recyclerView is checked before tv_add, so if both are missing, the error names
            // recyclerView.
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tv_add;
            TextView tvAdd = rootView.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }
            // The cast requires the layout's top element to be a LinearLayout; otherwise it throws
            // ClassCastException even though both children were found.
            return new ActivityAddressListBinding((LinearLayout) rootView, recyclerView, tvAdd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

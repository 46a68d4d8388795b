/*
 * Binds the shared refresh-list layout, which must hold a MultipleView, a RecyclerViewAtViewPager2
 * and a SmartRefreshLayout under a ConstraintLayout root. inflate builds the view tree and passes
 * it to bind. bind looks up each view by id and builds the binding, or throws naming the first id
 * it cannot find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.library.common.R;
import com.library.common.view.MultipleView;
import com.library.common.view.RecyclerViewAtViewPager2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final RecyclerViewAtViewPager2 recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add getRoot() to its
        // container.
        return bind(inflater.inflate(R.layout.refresh_public_list,null,false));
    }
    @Override
    public View getRoot() {
        return rootView;
    }

    public RefreshListBinding(ConstraintLayout rootView,
                              MultipleView multipleView,
                              RecyclerViewAtViewPager2 recyclerView,
                              SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup records its id and breaks out of the labelled block, skipping the
        // return and falling through to the error path. Checks run in layout order, so only the
        // first missing view is reported.
        missingId:
        {
            MultipleView multipleView = rootView.findViewById(R.id.multipleView);
            if (multipleView == null) {
                id = R.id.multipleView;
                break missingId;
            }

            RecyclerViewAtViewPager2 recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                id = R.id.recyclerView;
                break missingId;
            }

            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                id = R.id.refreshLayout;
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
            return new RefreshListBinding((ConstraintLayout) rootView, multipleView, recyclerView, refreshLayout);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds a constraint-layout root, a RecyclerView and a SmartRefreshLayout, all final and set in
 * the constructor; getRoot returns the root to the host.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.library.common.view.MultipleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListSimpleBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * Parameters bind by position, so the root constraint layout must be passed first.
     */
    public RefreshListSimpleBinding(ConstraintLayout constraintLayout, MultipleView multipleView, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        this.root = constraintLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

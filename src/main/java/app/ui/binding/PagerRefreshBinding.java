/*
 * Binds a constraint-layout root, a SmartRefreshLayout and a RecyclerViewAtViewPager2 list, so
 * page code can drive pull-to-refresh and list content through two fields. Both are final and set
 * once; getRoot returns the root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.library.common.view.MultipleView;
import com.library.common.view.RecyclerViewAtViewPager2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PagerRefreshBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerViewAtViewPager2 recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public PagerRefreshBinding(ConstraintLayout constraintLayout, MultipleView multipleView, RecyclerViewAtViewPager2 recyclerViewAtViewPager2, SmartRefreshLayout smartRefreshLayout) {
        this.root = constraintLayout;
        this.recyclerView = recyclerViewAtViewPager2;
        this.refreshLayout = smartRefreshLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

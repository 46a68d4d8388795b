/*
 * Holds a scroll container, a pull-to-refresh layout and a RecyclerView under a ConstraintLayout
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView listView;

    /**
     * textRecommendation and dividerPointGoodsRecommend are accepted but not kept.
     * recommendContainer, srlCommon and rvBrandList are stored as scrollContainer, refreshLayout
     * and listView, so callers reach the list and its refresh wrapper directly.
     */
    public RefreshListBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView recommendContainer, @NonNull SmartRefreshLayout srlCommon, @NonNull RecyclerView rvBrandList, @NonNull TextView textRecommendation, @NonNull View dividerPointGoodsRecommend) {
        this.rootView = rootView;
        this.scrollContainer = recommendContainer;
        this.refreshLayout = srlCommon;
        this.listView = rvBrandList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

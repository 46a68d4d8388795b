/*
 * Holds a FrameLayout root that contains a MultipleView, a SmartRefreshLayout and a RecyclerView
 * named rvPallet, all assigned once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.library.common.view.MultipleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MultipleRefreshBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Stored as MultipleView rather than View, so its own methods can be called without a cast.
     */
    @NonNull
    public final MultipleView multipleView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvPallet;

    public MultipleRefreshBinding(
            @NonNull FrameLayout rootView,
            @NonNull MultipleView multipleView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rvPallet) {
        this.rootView = rootView;
        this.multipleView = multipleView;
        this.refreshLayout = refreshLayout;
        this.rvPallet = rvPallet;
    }

    /**
     * Returns the FrameLayout root, not the refresh layout or the list.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

/*
 * Keeps a FrameLayout root with a multiple-state view, a pull-to-refresh layout and a
 * RecyclerView, and stores every constructor argument. multipleView is exposed as stateView and
 * rvCommon as listView, so callers reach all four views without lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.library.common.view.MultipleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MultiStateBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MultipleView stateView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView listView;

    public MultiStateBinding(@NonNull FrameLayout rootView, @NonNull MultipleView multipleView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCommon) {
        this.rootView = rootView;
        this.stateView = multipleView;
        this.refreshLayout = refreshLayout;
        this.listView = rvCommon;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

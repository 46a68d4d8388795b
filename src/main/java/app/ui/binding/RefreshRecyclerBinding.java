/*
 * Holds a LinearLayout root with a SmartRefreshLayout, a RecyclerView, a TextView and a nested
 * ToolbarBinding, all assigned once by the constructor; getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

// 刷新 + 列表布局绑定
public final class RefreshRecyclerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This is a nested toolbar binding; its views are reached through its own fields.
     */
    @NonNull
    public final ToolbarBinding coordinator;

    @NonNull
    public final TextView textView;

    /**
     * Here refreshLayout precedes recyclerView, unlike in RecyclerRefreshBinding; the two types
     * differ, so swapping them fails to compile.
     */
    public RefreshRecyclerBinding(
            @NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull ToolbarBinding coordinator,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.coordinator = coordinator;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

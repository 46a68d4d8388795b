/*
 * Collects a constraint-layout root with a SmartRefreshLayout, a RecyclerView, an inner constraint
 * layout, two image views and a text view. The refresh layout and the list are separate fields, so
 * callers set refresh listeners on one and an adapter on the other. Every field is final and
 * assigned once.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.library.common.view.MultipleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding4 implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView firstImage;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final ConstraintLayout innerLayout;
    public final ImageView secondImage;
    public final TextView text;

    /**
     * The two ImageView arguments land in firstImage and secondImage by position, and the two
     * constraint layouts land in root and innerLayout the same way.
     */
    public RefreshListBinding4(ConstraintLayout constraintLayout, ImageView imageView, MultipleView multipleView, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, ConstraintLayout constraintLayout2, ImageView imageView2, TextView textView) {
        this.root = constraintLayout;
        this.firstImage = imageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
        this.innerLayout = constraintLayout2;
        this.secondImage = imageView2;
        this.text = textView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

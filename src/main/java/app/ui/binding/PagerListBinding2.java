/*
 * Holds a constraint-layout root and one RecyclerViewAtViewPager2 list, both fixed at
 * construction; getRoot returns the root so a host can attach the page.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.library.common.view.RecyclerViewAtViewPager2;

public final class PagerListBinding2 implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerViewAtViewPager2 recyclerView;

    public PagerListBinding2(ConstraintLayout constraintLayout, RecyclerViewAtViewPager2 recyclerViewAtViewPager2) {
        this.root = constraintLayout;
        this.recyclerView = recyclerViewAtViewPager2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

/*
 * Inflates R.layout.fragment_recommend and checks that each required child is present before it
 * builds the binding. The binding keeps a RecyclerViewAtViewPager2 and a SmartRefreshLayout. The
 * MultipleView must exist in the layout, but it is not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.library.common.view.MultipleView;
import com.library.common.view.RecyclerViewAtViewPager2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alsarex.cn.brand_union.R;

public final class RecommendFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public RecommendFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultipleView multipleView, @NonNull RecyclerViewAtViewPager2 recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is unattached, and the caller
    // adds getRoot to its container.
    View root = inflater.inflate(R.layout.fragment_recommend, null, false);
    // id tracks the view currently being looked up, so a failed lookup still knows which view to
    // name in the exception.
    int id = R.id.multipleView;
    MultipleView multipleView = root.findViewById(id);
    if (multipleView != null) {
      id = R.id.recyclerView;
      RecyclerViewAtViewPager2 recyclerView = root.findViewById(id);
      if (recyclerView != null) {
        id = R.id.refreshLayout;
        SmartRefreshLayout refreshLayout = root.findViewById(id);
        if (refreshLayout != null) {
          return new RecommendFragmentBinding((ConstraintLayout) root, multipleView, recyclerView, refreshLayout);
        }
      }
    }
    // Reached when any lookup returns null. For example, if refreshLayout is missing, id was last
    // set to R.id.refreshLayout, and getResourceName gives its full package:id/refreshLayout name
    // for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}

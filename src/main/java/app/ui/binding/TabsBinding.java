/*
 * Inflates R.layout.fragment_sdp_brand_dynamic and keeps its root and TabLayout. bind also finds
 * the FragmentContainerView and passes it to the constructor, which drops it, so code placing
 * fragments there must use the container's id rather than this binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import com.alsarex.cn.brand_union.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class TabsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  public TabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates fragment_sdp_brand_dynamic; each view is looked up by its id and handed in constructor order. */
  @NonNull
  public static TabsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is unattached, and the caller adds
    // getRoot to its container.
    return bind(inflater.inflate(R.layout.fragment_sdp_brand_dynamic, null, false));
  }

  @NonNull
  public static TabsBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout for the cast to succeed, and neither lookup is
    // null-checked before the constructor runs.
    return new TabsBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.fragment_container),
        rootView.findViewById(R.id.tab_layout));
  }

}

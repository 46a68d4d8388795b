/*
 * Binds a layout that pairs a list with a character index view, a header panel and an action
 * button. Creation runs from inflate to bind to the constructor. inflate builds the view tree
 * without a parent, bind looks up each view by id, and the constructor keeps five of the eight
 * values it is given in public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import com.alsarex.cn.brand_union.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.library.common.view.ShapeTextView;
import com.alsarex.brand.garromex.mine.authentic.school.view.CharIndexView;

public final class CharIndexBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CharIndexView indexView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ConstraintLayout headerPanel;

    @NonNull
    public final ShapeTextView actionButton;

    /**
     * Of the eight arguments, only rootView, charIndexView2, the content list, the header layout
     * and btnCommit are stored. The app bar, float image and toolbar binding are dropped after
     * construction.
     */
    public CharIndexBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull CharIndexView charIndexView2, @NonNull ImageView floatImg, @NonNull RecyclerView searchSchoolAuthenticContentList, @NonNull ConstraintLayout searchSchoolAuthenticLayout, @NonNull ToolbarBinding titleBar, @NonNull ShapeTextView btnCommit) {
        this.rootView = rootView;
        this.indexView = charIndexView2;
        this.listView = searchSchoolAuthenticContentList;
        this.headerPanel = searchSchoolAuthenticLayout;
        this.actionButton = btnCommit;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

  /** Inflates activity_school_list; each view is looked up by its id and handed in constructor order. */
  @NonNull
  public static CharIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root view, unattached, for
    // the caller to place.
    return bind(inflater.inflate(R.layout.activity_school_list, null, false));
  }

  @NonNull
  public static CharIndexBinding bind(@NonNull View rootView) {
    // Arguments must stay in constructor order. The root is cast to ConstraintLayout, so a layout
    // with a different root type throws ClassCastException here. The toolbar view is wrapped only
    // to fill its parameter.
    return new CharIndexBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.app_bar_layout),
        rootView.findViewById(R.id.char_index_view2),
        rootView.findViewById(R.id.float_img),
        rootView.findViewById(R.id.search_school_authentic_content_list),
        rootView.findViewById(R.id.search_school_authentic_layout),
        ToolbarBinding.bind(rootView.findViewById(R.id.toolbar)),
        rootView.findViewById(R.id.btn_commit));
  }

}

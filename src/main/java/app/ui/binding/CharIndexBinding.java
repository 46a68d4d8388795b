package app.ui.binding;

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

/**
 * Character-index list page with a header panel and a commit button.
 */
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
     * appBarLayout, floatImg and titleBar are not stored.
     */
    public CharIndexBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull CharIndexView charIndexView2, @NonNull ImageView floatImg, @NonNull RecyclerView searchSchoolAuthenticContentList, @NonNull ConstraintLayout searchSchoolAuthenticLayout, @NonNull ToolbarBinding titleBar, @NonNull ShapeTextView btnCommit) {
        this.rootView = rootView;
        // charIndexView2 becomes indexView and the search content list becomes listView.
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
}

/*
 * Binds a ConstraintLayout screen with an icon, a ShapeTextView named codeText, a TextView named
 * cancelBtn and a ViewPager2 named codePager. The constructor assigns these fields, and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.library.common.view.ShapeTextView;
import com.alsarex.brand.garromex.find.mood.widget.WeekBar;

public final class ViewPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImageView;

    /**
     * Kept as ShapeTextView, so its own methods can be called directly.
     */
    @NonNull
    public final ShapeTextView codeText;

    @NonNull
    public final TextView cancelBtn;

    /**
     * This binding sets no adapter on the pager; whatever uses it must attach one.
     */
    @NonNull
    public final ViewPager2 codePager;

    public ViewPagerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImageView,
            @NonNull RelativeLayout relativeLayout,
            @NonNull ShapeTextView codeText,
            @NonNull TextView cancelBtn,
            @NonNull ViewPager2 codePager,
            @NonNull WeekBar weekCoordinator) {
        this.rootView = rootView;
        this.iconImageView = iconImageView;
        this.codeText = codeText;
        this.cancelBtn = cancelBtn;
        this.codePager = codePager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

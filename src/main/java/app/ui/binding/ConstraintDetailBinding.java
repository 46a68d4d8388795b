/*
 * Bundles the views of a screen split into four constraint-layout sections, with a rounded image,
 * six text views and a shape button, under one constraint-layout root. Every reference is fixed at
 * construction and never reassigned, so a caller wires them all in one constructor call and then
 * reads the public fields directly. getRoot exposes the outer layout so a window or fragment can
 * attach it.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ToolbarBinding;

import com.library.common.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ConstraintDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout firstSectionLayout;
    public final ConstraintLayout secondSectionLayout;
    public final ConstraintLayout thirdSectionLayout;
    public final ConstraintLayout fourthSectionLayout;
    public final RoundedImageView roundedImage;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final ShapeTextView button;
    public final TextView sixthText;

    /**
     * Arguments bind to fields by position rather than by type alone, so the order at each call
     * site decides which text view becomes firstText through sixthText and which layout becomes
     * each section.
     */
    public ConstraintDetailBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ImageView imageView, ImageView imageView2, ImageView imageView3, RoundedImageView roundedImageView, ToolbarBinding toolbarBinding, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, ShapeTextView shapeTextView, TextView textView7) {
        this.root = constraintLayout;
        this.firstSectionLayout = constraintLayout2;
        this.secondSectionLayout = constraintLayout3;
        this.thirdSectionLayout = constraintLayout4;
        this.fourthSectionLayout = constraintLayout5;
        this.roundedImage = roundedImageView;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView4;
        this.fourthText = textView5;
        this.fifthText = textView6;
        this.button = shapeTextView;
        this.sixthText = textView7;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

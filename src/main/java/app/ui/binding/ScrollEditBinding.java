/*
 * Binds one constraint-layout root to two RecyclerView lists, an inner constraint layout, an
 * EditTextAtScrollView, an image, a rounded image, three text views and four shape buttons. Each
 * reference is final and set once in the constructor, so screen code reads and wires them directly
 * for the binding's lifetime.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.library.common.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.alsarex.brand.garromex.component.EditTextAtScrollView;

public final class ScrollEditBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView firstList;
    public final ConstraintLayout innerLayout;
    public final EditTextAtScrollView editText;
    public final ImageView image;
    public final RoundedImageView roundedImage;
    public final TextView firstText;
    public final TextView secondText;
    public final RecyclerView secondList;
    public final TextView thirdText;
    public final ShapeTextView firstButton;
    public final ShapeTextView secondButton;
    public final ShapeTextView thirdButton;
    public final ShapeTextView fourthButton;

    /**
     * Arguments map by position, not by type alone: the first RecyclerView becomes firstList and
     * the second secondList, the constraint layout right after root becomes innerLayout, and the
     * four ShapeTextView arguments become firstButton through fourthButton in order. Swapping two
     * arguments of the same type at a call site still compiles but mixes up their roles.
     */
    public ScrollEditBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, EditTextAtScrollView editTextAtScrollView, ImageView imageView, RoundedImageView roundedImageView, TextView textView, TextView textView2, RecyclerView recyclerView2, ConstraintLayout constraintLayout5, TextView textView3, ShapeTextView shapeTextView, TextView textView4, ShapeTextView shapeTextView2, ShapeTextView shapeTextView3, ShapeTextView shapeTextView4) {
        this.root = constraintLayout;
        this.firstList = recyclerView;
        this.innerLayout = constraintLayout2;
        this.editText = editTextAtScrollView;
        this.image = imageView;
        this.roundedImage = roundedImageView;
        this.firstText = textView;
        this.secondText = textView2;
        this.secondList = recyclerView2;
        this.thirdText = textView3;
        this.firstButton = shapeTextView;
        this.secondButton = shapeTextView2;
        this.thirdButton = shapeTextView3;
        this.fourthButton = shapeTextView4;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

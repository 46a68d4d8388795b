package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;
import com.library.common.view.ShapeTextView;

/**
 * Page with a send button and two inputs.
 */
public final class EditPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeTextView sendButton;

    @NonNull
    public final EditText inputOne;

    @NonNull
    public final EditText inputTwo;

    /**
     * The toolbar binding is accepted but not kept; editEmailPhoneCode becomes inputOne and
     * editCode inputTwo.
     */
    public EditPairBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView sendEmail, @NonNull EditText editEmailPhoneCode, @NonNull EditText editCode, @NonNull ToolbarBinding titleBar) {
        this.rootView = rootView;
        this.sendButton = sendEmail;
        this.inputOne = editEmailPhoneCode;
        this.inputTwo = editCode;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

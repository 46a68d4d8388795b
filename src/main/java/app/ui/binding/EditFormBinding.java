/*
 * Keeps references to the views of a form with three text inputs, a row layout, a text label and a
 * submit button, and exposes them as public final fields beside getRoot. The class has no inflate
 * or bind of its own, so whatever creates it must find every view and pass them in constructor
 * order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;
import com.library.common.view.ShapeTextView;

public final class EditFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText inputName;

    @NonNull
    public final EditText inputPhone;

    @NonNull
    public final EditText inputCode;

    @NonNull
    public final RelativeLayout rowTwo;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final ShapeTextView submitButton;

    /**
     * Fifteen views come in and seven, including the root, are kept. rowPhone is stored as rowTwo
     * and phoneText as submitText, so field names do not follow argument names. The other rows,
     * the other texts and the toolbar binding are dropped.
     */
    public EditFormBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editUsername, @NonNull EditText editPhone, @NonNull EditText editPhoneCode, @NonNull RelativeLayout editPhoneCodeLayout, @NonNull RelativeLayout rowPhone, @NonNull RelativeLayout rowPassword, @NonNull RelativeLayout rowCode, @NonNull ToolbarBinding titleBar, @NonNull TextView phoneCodeText, @NonNull TextView phoneText, @NonNull TextView phoneCodeTipTextView, @NonNull TextView getPhoneCodeTextView, @NonNull TextView passwordText, @NonNull ShapeTextView loginButton) {
        this.rootView = rootView;
        this.inputName = editUsername;
        this.inputPhone = editPhone;
        this.inputCode = editPhoneCode;
        this.rowTwo = rowPhone;
        this.submitText = phoneText;
        this.submitButton = loginButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}

/*
 * Binds a layout that holds a send button and two text inputs. inflate builds the tree from
 * activity_real_authentic. bind looks up four views by id and passes them, with the cast root, to
 * the constructor, which keeps all of them except the toolbar binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import com.alsarex.cn.brand_union.R;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;
import com.library.common.view.ShapeTextView;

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
     * sendEmail becomes sendButton, editEmailPhoneCode becomes inputOne and editCode becomes
     * inputTwo. titleBar is only an argument and is not stored.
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

  /** Inflates activity_real_authentic; each view is looked up by its id and handed in constructor order. */
  @NonNull
  public static EditPairBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_real_authentic, null, false));
  }

  @NonNull
  public static EditPairBinding bind(@NonNull View rootView) {
    // The order here must match the constructor. Swapping the two EditText lookups would still
    // compile but would bind inputOne and inputTwo the wrong way round.
    return new EditPairBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.send_email),
        rootView.findViewById(R.id.edit_email_phone_code),
        rootView.findViewById(R.id.edit_code),
        ToolbarBinding.bind(rootView.findViewById(R.id.toolbar)));
  }

}

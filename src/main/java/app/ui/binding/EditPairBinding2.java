/*
 * Holds a screen with two EditText inputs, a TextView named locationBtn and a nested
 * ToolbarBinding under a ConstraintLayout root. They are set once by the constructor and read
 * through the public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;

// 编辑对布局绑定
public final class EditPairBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText edAccount;

    @NonNull
    public final EditText edTel;

    @NonNull
    public final ToolbarBinding coordinator;

    @NonNull
    public final TextView locationBtn;

    /**
     * edAccount and edTel share a type and are matched by position, so swapping the first two view
     * arguments compiles but crosses the fields.
     */
    public EditPairBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull EditText edAccount,
            @NonNull EditText edTel,
            @NonNull ToolbarBinding coordinator,
            @NonNull TextView locationBtn,
            @NonNull View divider) {
        this.rootView = rootView;
        this.edAccount = edAccount;
        this.edTel = edTel;
        this.coordinator = coordinator;
        this.locationBtn = locationBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

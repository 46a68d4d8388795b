/*
 * Holds fifteen views of fragment_bind_phone together with their ConstraintLayout root, all handed
 * in already found. Unlike most bindings here it has no inflate or bind, so the caller is
 * responsible for passing the right non-null views. getRoot returns the same root that was passed
 * to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.alsarex.brand.garromex.component.ZPhoneEditText;

/**
 * Views of fragment_bind_phone, which BindPhoneFragment inflates and looks up itself.
 */
public final class FragmentBindPhoneBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView bindTip;
    public final TextView bindTitle;
    public final ImageView btnBack;
    public final Button btnConfirm;
    public final TextView btnGetCode;
    public final ImageView clearPhone;
    public final EditText etInvite;
    public final EditText etPassword;
    /**
     * Typed as ZPhoneEditText rather than plain EditText, so the caller must pass a view of that
     * class.
     */
    public final ZPhoneEditText etPhone;
    public final LinearLayout inviteLayout;
    public final ImageView ivPwd;
    /**
     * line1 and line2 are plain View references; nothing in this class gives them more than View's
     * API.
     */
    public final View line1;
    public final View line2;
    public final LinearLayout passwordLayout;
    public final LinearLayout phoneLayout;

    public FragmentBindPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bindTip, @NonNull TextView bindTitle, @NonNull ImageView btnBack, @NonNull Button btnConfirm, @NonNull TextView btnGetCode, @NonNull ImageView clearPhone, @NonNull EditText etInvite, @NonNull EditText etPassword, @NonNull ZPhoneEditText etPhone, @NonNull LinearLayout inviteLayout, @NonNull ImageView ivPwd, @NonNull View line1, @NonNull View line2, @NonNull LinearLayout passwordLayout, @NonNull LinearLayout phoneLayout) {
        this.rootView = rootView;
        this.bindTip = bindTip;
        this.bindTitle = bindTitle;
        this.btnBack = btnBack;
        this.btnConfirm = btnConfirm;
        this.btnGetCode = btnGetCode;
        this.clearPhone = clearPhone;
        this.etInvite = etInvite;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.inviteLayout = inviteLayout;
        this.ivPwd = ivPwd;
        this.line1 = line1;
        this.line2 = line2;
        this.passwordLayout = passwordLayout;
        this.phoneLayout = phoneLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

/*
 * Holds the views of fragment_phone_login, whose login runs in two steps. phoneRoot holds the
 * phone entry and verifyRoot the code entry. The class has no inflate or bind, so its only way in
 * is the constructor, which takes each view as given. LoginPhoneTextWatcher and
 * LoginSendCodeCallback get it by casting the fragment's viewBinding, and toggle these views as
 * the user moves between the steps.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.alsarex.brand.garromex.component.VerificationCodeView;
import com.alsarex.brand.garromex.component.ZPhoneEditText;

/**
 * Views of fragment_phone_login, which PhoneLoginFragment inflates and looks up itself: the phone step and the code step.
 */
public final class FragmentPhoneLoginBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView bindTitle;
    public final ImageView btnBack;
    /**
     * Enabled by LoginPhoneTextWatcher only while the stripped phone fully matches the fragment's
     * phonePattern, and disabled whenever the field is empty.
     */
    public final Button btnConfirm;
    public final Button btnLogin;
    /**
     * Shown by LoginPhoneTextWatcher while the phone field has text, and gone when it is empty.
     */
    public final ImageView clearPhone;
    public final EditText etInvite;
    public final ZPhoneEditText etPhone;
    public final LinearLayout inviteLayout;
    public final View line1;
    public final LinearLayout phoneLayout;
    /**
     * Set to INVISIBLE by LoginSendCodeCallback once a code is sent, so the phone step keeps its
     * space in the layout.
     */
    public final ConstraintLayout phoneRoot;
    /**
     * LoginSendCodeCallback disables this when a code is sent.
     */
    public final TextView tvNotice;
    /**
     * Its first child is given focus when the code step opens; a view with no children gets no
     * focus.
     */
    public final VerificationCodeView verifyCodeView;
    /**
     * Made visible by LoginSendCodeCallback at the same moment phoneRoot is hidden.
     */
    public final ConstraintLayout verifyRoot;

    public FragmentPhoneLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bindTitle, @NonNull ImageView btnBack, @NonNull Button btnConfirm, @NonNull Button btnLogin, @NonNull ImageView clearPhone, @NonNull EditText etInvite, @NonNull ZPhoneEditText etPhone, @NonNull LinearLayout inviteLayout, @NonNull View line1, @NonNull LinearLayout phoneLayout, @NonNull ConstraintLayout phoneRoot, @NonNull TextView tvNotice, @NonNull VerificationCodeView verifyCodeView, @NonNull ConstraintLayout verifyRoot) {
        this.rootView = rootView;
        this.bindTitle = bindTitle;
        this.btnBack = btnBack;
        this.btnConfirm = btnConfirm;
        this.btnLogin = btnLogin;
        this.clearPhone = clearPhone;
        this.etInvite = etInvite;
        this.etPhone = etPhone;
        this.inviteLayout = inviteLayout;
        this.line1 = line1;
        this.phoneLayout = phoneLayout;
        this.phoneRoot = phoneRoot;
        this.tvNotice = tvNotice;
        this.verifyCodeView = verifyCodeView;
        this.verifyRoot = verifyRoot;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alsarex.brand.garromex.component.VerificationCodeView;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for fragment_phone_login: the views its screen looks up.
 */
public final class FragmentPhoneLoginBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView btnBack;
    public final TextView btnConfirm;
    public final TextView btnLogin;
    public final ImageView clearPhone;
    public final EditText etInvite;
    public final EditText etPhone;
    public final LinearLayout inviteLayout;
    public final LinearLayout phoneLayout;
    public final LinearLayout phoneRoot;
    public final TextView tvNotice;
    public final VerificationCodeView verifyCodeView;
    public final LinearLayout verifyRoot;

    public FragmentPhoneLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull TextView btnConfirm, @NonNull TextView btnLogin, @NonNull ImageView clearPhone, @NonNull EditText etInvite, @NonNull EditText etPhone, @NonNull LinearLayout inviteLayout, @NonNull LinearLayout phoneLayout, @NonNull LinearLayout phoneRoot, @NonNull TextView tvNotice, @NonNull VerificationCodeView verifyCodeView, @NonNull LinearLayout verifyRoot) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnConfirm = btnConfirm;
        this.btnLogin = btnLogin;
        this.clearPhone = clearPhone;
        this.etInvite = etInvite;
        this.etPhone = etPhone;
        this.inviteLayout = inviteLayout;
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

    @NonNull
    public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_phone_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhoneLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_back;
            TextView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            TextView btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.btn_login;
            TextView btnLogin = rootView.findViewById(id);
            if (btnLogin == null) {
                break missingId;
            }
            id = R.id.clear_phone;
            ImageView clearPhone = rootView.findViewById(id);
            if (clearPhone == null) {
                break missingId;
            }
            id = R.id.et_invite;
            EditText etInvite = rootView.findViewById(id);
            if (etInvite == null) {
                break missingId;
            }
            id = R.id.et_phone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }
            id = R.id.invite_layout;
            LinearLayout inviteLayout = rootView.findViewById(id);
            if (inviteLayout == null) {
                break missingId;
            }
            id = R.id.phone_layout;
            LinearLayout phoneLayout = rootView.findViewById(id);
            if (phoneLayout == null) {
                break missingId;
            }
            id = R.id.phone_root;
            LinearLayout phoneRoot = rootView.findViewById(id);
            if (phoneRoot == null) {
                break missingId;
            }
            id = R.id.tv_notice;
            TextView tvNotice = rootView.findViewById(id);
            if (tvNotice == null) {
                break missingId;
            }
            id = R.id.verify_code_view;
            VerificationCodeView verifyCodeView = rootView.findViewById(id);
            if (verifyCodeView == null) {
                break missingId;
            }
            id = R.id.verify_root;
            LinearLayout verifyRoot = rootView.findViewById(id);
            if (verifyRoot == null) {
                break missingId;
            }
            return new FragmentPhoneLoginBinding((LinearLayout) rootView, btnBack, btnConfirm, btnLogin, clearPhone, etInvite, etPhone, inviteLayout, phoneLayout, phoneRoot, tvNotice, verifyCodeView, verifyRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

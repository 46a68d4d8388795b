package app.ui.binding;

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
import com.alsarex.cn.brand_union.R;

/**
 * Binding for fragment_bind_phone: the views its screen looks up.
 */
public final class FragmentBindPhoneBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView btnBack;
    public final TextView btnConfirm;
    public final TextView btnGetCode;
    public final ImageView clearPhone;
    public final EditText etInvite;
    public final EditText etPassword;
    public final EditText etPhone;
    public final LinearLayout inviteLayout;
    public final LinearLayout passwordLayout;
    public final LinearLayout phoneLayout;

    public FragmentBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull TextView btnConfirm, @NonNull TextView btnGetCode, @NonNull ImageView clearPhone, @NonNull EditText etInvite, @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull LinearLayout inviteLayout, @NonNull LinearLayout passwordLayout, @NonNull LinearLayout phoneLayout) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnConfirm = btnConfirm;
        this.btnGetCode = btnGetCode;
        this.clearPhone = clearPhone;
        this.etInvite = etInvite;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.inviteLayout = inviteLayout;
        this.passwordLayout = passwordLayout;
        this.phoneLayout = phoneLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bind_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBindPhoneBinding bind(@NonNull View rootView) {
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
            id = R.id.btn_get_code;
            TextView btnGetCode = rootView.findViewById(id);
            if (btnGetCode == null) {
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
            id = R.id.et_password;
            EditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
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
            id = R.id.password_layout;
            LinearLayout passwordLayout = rootView.findViewById(id);
            if (passwordLayout == null) {
                break missingId;
            }
            id = R.id.phone_layout;
            LinearLayout phoneLayout = rootView.findViewById(id);
            if (phoneLayout == null) {
                break missingId;
            }
            return new FragmentBindPhoneBinding((LinearLayout) rootView, btnBack, btnConfirm, btnGetCode, clearPhone, etInvite, etPassword, etPhone, inviteLayout, passwordLayout, phoneLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

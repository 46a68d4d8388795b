/*
 * Gives typed access to the three text buttons of the authentication dialog layout: close, manual
 * and real. inflate builds R.layout.dialog_authentic and passes the root to bind. bind looks them
 * up in that order and builds the binding only when all three exist; otherwise it throws with the
 * name of the first missing id.
 */
package com.shop.brand.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for dialog_authentic: the views its screen looks up.
 */
public final class DialogAuthenticBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView btnClose;
    public final TextView btnManualAuth;
    public final TextView btnRealAuth;

    public DialogAuthenticBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull TextView btnManualAuth, @NonNull TextView btnRealAuth) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnManualAuth = btnManualAuth;
        this.btnRealAuth = btnRealAuth;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAuthenticBinding inflate(@NonNull LayoutInflater inflater) {
        // Standalone inflation: there is no parent, so no container layout params, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAuthenticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the parent, if any, only shapes layout params, and
        // attaching below needs it to be non-null.
        View root = inflater.inflate(R.layout.dialog_authentic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAuthenticBinding bind(@NonNull View rootView) {
        // Keeps the id being tried; with btn_manual_auth missing, the message names it and
        // btn_real_auth is not searched.
        int id;
        missingId:
        {
            id = R.id.btn_close;
            TextView btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.btn_manual_auth;
            TextView btnManualAuth = rootView.findViewById(id);
            if (btnManualAuth == null) {
                break missingId;
            }
            id = R.id.btn_real_auth;
            TextView btnRealAuth = rootView.findViewById(id);
            if (btnRealAuth == null) {
                break missingId;
            }
            // Only reached after all three lookups; a root that is not a LinearLayout makes this
            // cast throw.
            return new DialogAuthenticBinding((LinearLayout) rootView, btnClose, btnManualAuth, btnRealAuth);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

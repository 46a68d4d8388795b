/*
 * Exposes the close and get text views of the exchange-success dialog layout. inflate builds
 * R.layout.dialog_exchange_success and forwards the root to bind. bind looks up btn_close and then
 * tv_get and constructs the binding only when both exist.
 */
package com.alsarex.cn.brand_union.databinding;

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
 * Binding for dialog_exchange_success: the views its screen looks up.
 */
public final class DialogExchangeSuccessBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView btnClose;
    public final TextView tvGet;

    public DialogExchangeSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull TextView tvGet) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.tvGet = tvGet;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; when attachToParent is true the root is added to
        // parent by hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_exchange_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExchangeSuccessBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; if btn_close is missing, the message names btn_close and
        // tv_get is never searched.
        int id;
        missingId:
        {
            id = R.id.btn_close;
            TextView btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.tv_get;
            TextView tvGet = rootView.findViewById(id);
            if (tvGet == null) {
                break missingId;
            }
            return new DialogExchangeSuccessBinding((LinearLayout) rootView, btnClose, tvGet);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces at bind time as a NullPointerException carrying its resource
        // name, instead of as a null field read later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

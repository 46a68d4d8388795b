/*
 * Binds the cancel and save text views of the save-address dialog layout. inflate builds
 * R.layout.dialog_save_address and forwards its root to bind. bind finds tv_cancel and then
 * tv_save and returns a binding only when both are present.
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
 * Binding for dialog_save_address: the views its screen looks up.
 */
public final class DialogSaveAddressBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvCancel;
    public final TextView tvSave;

    public DialogSaveAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSaveAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSaveAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; it is done by hand below and needs a non-null
        // parent when requested.
        View root = inflater.inflate(R.layout.dialog_save_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSaveAddressBinding bind(@NonNull View rootView) {
        // Holds the id last tried; if tv_cancel is missing, the error names it and tv_save is
        // never looked up.
        int id;
        missingId:
        {
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }
            // The cast requires the root to be a LinearLayout, whatever view was passed to bind.
            return new DialogSaveAddressBinding((LinearLayout) rootView, tvCancel, tvSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the resource name, so the absent view is named at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the dialog_pic_save layout. inflate builds the tree and passes its root to
 * bind, which finds the cancel and save-picture TextViews and stores them with the root. Binding
 * through bind succeeds only if both views exist; otherwise a NullPointerException names the first
 * one not found.
 */
package app.ui.binding;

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
 * Binding for dialog_pic_save: the views its screen looks up.
 */
public final class DialogPicSaveBinding implements ViewBinding {
    /**
     * Must be a LinearLayout, because bind casts the given root to that type.
     */
    public final LinearLayout rootView;
    public final TextView tvCancel;
    public final TextView tvSavePic;

    public DialogPicSaveBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvSavePic) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvSavePic = tvSavePic;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPicSaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPicSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout params without adding
        // the view. addView does the adding, so passing true with a null parent fails.
        View root = inflater.inflate(R.layout.dialog_pic_save, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPicSaveBinding bind(@NonNull View rootView) {
        int id;
        // tv_cancel is checked before tv_save_pic, so when both are absent the error names
        // tv_cancel.
        missingId:
        {
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_save_pic;
            TextView tvSavePic = rootView.findViewById(id);
            if (tvSavePic == null) {
                break missingId;
            }
            return new DialogPicSaveBinding((LinearLayout) rootView, tvCancel, tvSavePic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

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
 * Binding for activity_wallet: the views its screen looks up.
 */
public final class ActivityWalletBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tipText;
    public final View vCleanInputWithdrawal;

    public ActivityWalletBinding(@NonNull LinearLayout rootView, @NonNull TextView tipText, @NonNull View vCleanInputWithdrawal) {
        this.rootView = rootView;
        this.tipText = tipText;
        this.vCleanInputWithdrawal = vCleanInputWithdrawal;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWalletBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tip_text;
            TextView tipText = rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }
            id = R.id.v_clean_input_withdrawal;
            View vCleanInputWithdrawal = rootView.findViewById(id);
            if (vCleanInputWithdrawal == null) {
                break missingId;
            }
            return new ActivityWalletBinding((LinearLayout) rootView, tipText, vCleanInputWithdrawal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds the views of the activity_wallet layout: an EditText, two LinearLayouts, several
 * TextViews, two views typed only as View, and the toolbar wrapped in a ToolbarBinding. inflate
 * builds the tree and passes it to bind, which resolves each ID in the declared order. bind
 * returns the binding only when every view exists. Otherwise it throws a NullPointerException
 * naming the first missing ID, so callers can use every field without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import binding.ToolbarBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for activity_wallet: the views its screen looks up.
 */
public final class ActivityWalletBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText etWithdrawalMoneyNum;
    public final LinearLayout llAccountZfb;
    public final LinearLayout llAddAccount;
    /**
     * Typed as plain View, so any view type at R.id.title is accepted and callers get only the
     * View API.
     */
    public final View title;
    /**
     * A nested binding built from the view at R.id.toolbar. The toolbar's own children are read
     * through it.
     */
    public final ToolbarBinding titleBar;
    public final TextView tvAccountZfb;
    public final TextView tvBalanceMoneyNum;
    public final TextView tvConfirmWithdrawal;
    public final TextView tvWithdrawalAll;
    /**
     * Also a plain View, so bind accepts whatever view type the layout places at
     * R.id.v_clean_input_withdrawal.
     */
    public final View vCleanInputWithdrawal;
    public final TextView tipText;

    /**
     * Receives views already found by bind. A direct caller must supply non-null views itself,
     * because the constructor does no checks.
     */
    public ActivityWalletBinding(@NonNull LinearLayout rootView, @NonNull EditText etWithdrawalMoneyNum, @NonNull LinearLayout llAccountZfb, @NonNull LinearLayout llAddAccount, @NonNull View title, @NonNull ToolbarBinding titleBar, @NonNull TextView tvAccountZfb, @NonNull TextView tvBalanceMoneyNum, @NonNull TextView tvConfirmWithdrawal, @NonNull TextView tvWithdrawalAll, @NonNull View vCleanInputWithdrawal, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.etWithdrawalMoneyNum = etWithdrawalMoneyNum;
        this.llAccountZfb = llAccountZfb;
        this.llAddAccount = llAddAccount;
        this.title = title;
        this.titleBar = titleBar;
        this.tvAccountZfb = tvAccountZfb;
        this.tvBalanceMoneyNum = tvBalanceMoneyNum;
        this.tvConfirmWithdrawal = tvConfirmWithdrawal;
        this.tvWithdrawalAll = tvWithdrawalAll;
        this.vCleanInputWithdrawal = vCleanInputWithdrawal;
        this.tipText = tipText;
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
        // The parent only shapes the root's layout params here. The view is attached by the
        // addView below, and only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWalletBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before searching, so a break leaves id naming the first failing
        // view. For example, with et_withdrawal_money_num and ll_account_zfb present but
        // ll_add_account absent, id ends as R.id.ll_add_account and no later view is looked up.
        missingId:
        {
            id = R.id.et_withdrawal_money_num;
            EditText etWithdrawalMoneyNum = rootView.findViewById(id);
            if (etWithdrawalMoneyNum == null) {
                break missingId;
            }
            id = R.id.ll_account_zfb;
            LinearLayout llAccountZfb = rootView.findViewById(id);
            if (llAccountZfb == null) {
                break missingId;
            }
            id = R.id.ll_add_account;
            LinearLayout llAddAccount = rootView.findViewById(id);
            if (llAddAccount == null) {
                break missingId;
            }
            id = R.id.title;
            View title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            // The toolbar is looked up as a plain View under R.id.toolbar and then wrapped, rather
            // than stored directly.
            id = R.id.toolbar;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            // Runs only once the toolbar view is known to be non-null. If ToolbarBinding.bind
            // throws, the exception propagates before tv_account_zfb is checked.
            ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);
            id = R.id.tv_account_zfb;
            TextView tvAccountZfb = rootView.findViewById(id);
            if (tvAccountZfb == null) {
                break missingId;
            }
            id = R.id.tv_balance_money_num;
            TextView tvBalanceMoneyNum = rootView.findViewById(id);
            if (tvBalanceMoneyNum == null) {
                break missingId;
            }
            id = R.id.tv_confirm_withdrawal;
            TextView tvConfirmWithdrawal = rootView.findViewById(id);
            if (tvConfirmWithdrawal == null) {
                break missingId;
            }
            id = R.id.tv_withdrawal_all;
            TextView tvWithdrawalAll = rootView.findViewById(id);
            if (tvWithdrawalAll == null) {
                break missingId;
            }
            id = R.id.v_clean_input_withdrawal;
            View vCleanInputWithdrawal = rootView.findViewById(id);
            if (vCleanInputWithdrawal == null) {
                break missingId;
            }
            // Checked last, so when several views are missing the message still names the earliest
            // failing ID in this order, not this one.
            id = R.id.tip_text;
            TextView tipText = rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }
            // Reached only after all eleven lookups succeed. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ActivityWalletBinding((LinearLayout) rootView, etWithdrawalMoneyNum, llAccountZfb, llAddAccount, title, titleBar, tvAccountZfb, tvBalanceMoneyNum, tvConfirmWithdrawal, tvWithdrawalAll, vCleanInputWithdrawal, tipText);
        }
        // Turns the numeric ID of the failed lookup into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Handles clicks on the wallet screen, a WalletActivity target, by action code. Code 0 closes the
 * screen after ActivityUtils.prepareFinish, and code 1 opens the withdrawal record. Code 2 opens
 * the add-account screen for a result, passing the phone and the authentication flag. Code 3
 * clears the withdrawal amount field, and code 4 fills that field with the whole balance. Codes 3
 * and 4 reach the field through the activity's binding, cast to ActivityWalletBinding.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.ui.binding.ActivityWalletBinding;
import app.utils.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.brand.garromex.wallet.AddWithdrawalAccountActivity;
import com.alsarex.brand.garromex.wallet.WalletActivity;
import com.alsarex.brand.garromex.wallet.WithdrawalRecordActivity;

public final class WalletClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public WalletClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i == 4) {
                            // Fill in the whole balance and move the cursor to the end
                            ((ActivityWalletBinding) ((WalletActivity) this.target).binding).etWithdrawalMoneyNum.setText(String.valueOf(((WalletActivity) this.target).balance));
                            ((ActivityWalletBinding) ((WalletActivity) this.target).binding).etWithdrawalMoneyNum.setSelection(String.valueOf(((WalletActivity) this.target).balance).length());
                            // The cursor position is the length of the same
                            // String.valueOf(balance) text just set, so it lands after the last
                            // character; for example, text "12.5" has length 4, which puts the
                            // cursor at index 4.
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        // Codes outside 0 to 4 throw a NullPointerException here.
                        throw null;
                    }
                    ((ActivityWalletBinding) ((WalletActivity) this.target).binding).etWithdrawalMoneyNum.setText("");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                WalletActivity walletActivity = (WalletActivity) this.target;
                String phone = walletActivity.phone;
                boolean authenticated = walletActivity.authenticated;
                int requestCode = walletActivity.addAccountRequestCode;
                Intent intent = new Intent(walletActivity, AddWithdrawalAccountActivity.class);
                // AddWithdrawalAccountActivity must read these under the same keys, "user_phone"
                // as a string and "user_auth" as a boolean; the reply comes back under
                // addAccountRequestCode.
                intent.putExtra("user_phone", phone);
                intent.putExtra("user_auth", authenticated);
                walletActivity.startActivityForResult(intent, requestCode);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            WalletActivity walletActivity = (WalletActivity) this.target;
            // The record screen is started without a result, so nothing comes back from it.
            walletActivity.startActivity(new Intent(walletActivity, WithdrawalRecordActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // prepareFinish is called on the activity before finish(), so its work runs while the
        // activity has not yet begun finishing.
        ActivityUtils.prepareFinish((WalletActivity) this.target);
        ((WalletActivity) this.target).finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

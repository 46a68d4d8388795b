/*
 * Click handler that closes the AddWithdrawalAccountActivity given at construction, whatever view
 * was tapped; the activity reference is held for the listener's lifetime.
 */
package app.brand.wallet;

import android.view.View;

import com.alsarex.brand.garromex.wallet.AddWithdrawalAccountActivity;

/**
 * 结束 Activity 监听器，用于关闭当前页面
 */
public final class FinishActivityClickListener implements View.OnClickListener {
    public final AddWithdrawalAccountActivity activity;

    public FinishActivityClickListener(AddWithdrawalAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}

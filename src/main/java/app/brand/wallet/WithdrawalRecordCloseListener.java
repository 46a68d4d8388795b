/*
 * Click handler that finishes the WithdrawalRecordActivity passed to its constructor, closing the
 * record screen whenever the attached view is tapped.
 */
package app.brand.wallet;

import android.view.View;

import com.alsarex.brand.garromex.wallet.WithdrawalRecordActivity;

public final class WithdrawalRecordCloseListener implements View.OnClickListener {
    public final WithdrawalRecordActivity activity;

    public WithdrawalRecordCloseListener(WithdrawalRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        //关闭页面
        this.activity.finish();
    }
}

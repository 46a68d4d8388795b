/*
 * Click handler that finishes the WalletAuthActivity it was built with, closing that screen on any
 * tap of the view it is attached to.
 */
package app.brand.wallet;

import android.view.View;

import com.alsarex.brand.garromex.wallet.WalletAuthActivity;

public final class WalletAuthCloseListener implements View.OnClickListener {
    public final WalletAuthActivity activity;

    public WalletAuthCloseListener(WalletAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        //关闭页面
        this.activity.finish();
    }
}

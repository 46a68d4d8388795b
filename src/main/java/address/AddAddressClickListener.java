/*
 * Routes button clicks from the address form to the held AddAddressActivity: the save button
 * submits the form, the cancel button closes the activity, and any other view id does nothing.
 */
package address;

import android.view.View;

import com.alsarex.brand.garromex.mine.address.AddAddressActivity;
import com.alsarex.cn.brand_union.R;

import java.util.Objects;

import ui.BaseDialog;

public final class AddAddressClickListener implements BaseDialog.OnClickCallback {
    public final AddAddressActivity activity;

    public AddAddressClickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AddAddressActivity activity = this.activity;
        // Throws NullPointerException at click time if the listener was built with a null
        // activity.
        Objects.requireNonNull(activity);
        if (v.getId() == R.id.tv_save) {
            // 保存地址
            activity.submit();
        } else if (v.getId() == R.id.tv_cancel) {
            activity.finish();
        }
    }
}

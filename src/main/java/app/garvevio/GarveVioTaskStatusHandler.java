/*
 * Handles the choice made in the receive-way dialog. It first records the choice on the task
 * activity. Only the value 1 claims the reward directly; null or any other value opens the address
 * screen for the activity's userWelfareId.
 */
package app.garvevio;

import com.alsarex.brand.garromex.garvevio.GarveVioAddressActivity;
import com.alsarex.brand.garromex.garvevio.GarveVioTaskActivity;

import app.dialog.receive.ReceiveWayDialog;

import org.jetbrains.annotations.Nullable;

public final class GarveVioTaskStatusHandler implements ReceiveWayDialog.OnSelectListener {

    public final GarveVioTaskActivity activity;

    public GarveVioTaskStatusHandler(GarveVioTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(@Nullable Integer pos) {
        activity.receiveType = pos;
        // Checking null first keeps intValue from being called on a null Integer.
        if (pos == null || pos.intValue() != 1) {
            GarveVioAddressActivity.start(activity, activity.userWelfareId);
        } else {
            activity.receiveReward();
        }
    }
}

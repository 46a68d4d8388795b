/*
 * Handles the choice made in ReceiveWayDialog. It writes the chosen receive type into the owning
 * fragment, then either runs that fragment's claim requests or opens the address page for its
 * userWelfareId.
 */
package app.ixlenix.ui

import com.alsarex.brand.garromex.garvevio.GarveVioAddressActivity
import app.dialog.receive.ReceiveWayDialog

class PrizeChoiceCallback(private val owner: IxleNixFragment, private val type: String?) : ReceiveWayDialog.OnSelectListener {

    override fun onSelect(receiveType: Int?) {
        owner.receiveType = receiveType

        // Receive type 1 claims right away; any other choice opens the address page
        if (receiveType == 1) {
            // Uses the same type "5" confirm/claim split as the fragment's direct path.
            if ("5" == type) {
                owner.confirmPrize()
            } else {
                owner.claimPrize()
            }
        } else {
            GarveVioAddressActivity.start(owner.context!!, owner.userWelfareId)
        }
    }

}

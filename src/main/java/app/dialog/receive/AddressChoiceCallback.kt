/*
 * Routes the choice made in a ReceiveWayDialog: type 1 claims the goods directly through
 * NewPackDialog.receiveGoods, and any other value, null included, opens the address screen
 * carrying the goods' user_welfare_id and isNewToast set to true.
 */
package app.dialog.receive

import android.content.Intent
import com.alsarex.brand.garromex.garvevio.GarveVioAddressActivity

class AddressChoiceCallback(val dialog: NewPackDialog) : ReceiveWayDialog.OnSelectListener {

    override fun onSelect(type: Int?) {
        if (type == 1) {
            dialog.receiveGoods()
        } else {
            val context = dialog.context
            val mGoodsMsg = dialog.goods
            val userWelfareId = mGoodsMsg?.user_welfare_id
            // 跳转
            val intent = Intent(context, GarveVioAddressActivity::class.java)
            intent.putExtra("userWelfareId", userWelfareId)
            intent.putExtra("isNewToast", true)
            context.startActivity(intent)
        }
    }

}

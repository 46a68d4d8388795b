/*
 * Handles clicks on NewPackDialog's two views, chosen by kind: 0 for the tag button, 1 for the
 * icon image. Kind 0 dismisses the dialog and sends a ListModelClick analytics event. It then
 * branches on the goods' authenticate and receive_type values to open review, claim the goods,
 * open the address screen, ask for a receive way or start authentication. Kind 1 only dismisses,
 * and both branches end by reporting the click to the Sensors auto-track helper.
 */
package app.dialog.receive

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.garvevio.GarveVioAddressActivity
import com.alsarex.brand.garromex.mine.authentic.AuthenticHomeActivity
import com.alsarex.brand.garromex.mine.authentic.AuthenticReviewActivity
import org.json.JSONObject
import ui.ActivityManager

class NewPackClickListener(val kind: Int, val owner: NewPackDialog) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                owner.dismiss()
                // Reads the label NewPackDialog chose from authenticate, so button_name is the
                // claim or authenticate text; a null binding gives the string "null".
                val text = owner.binding?.tagButton?.text
                val buttonName = text.toString()
                val mJsonObject = JSONObject()
                mJsonObject.put("business", "白拿")
                val url = "白拿/首页/"
                mJsonObject.put("\$url", url)
                val modelName = "新人专享去认证弹窗"
                mJsonObject.put("model_name", modelName)
                mJsonObject.put("button_name", buttonName)
                val activityManager2 = ActivityManager.getInstance()
                var tag = ""
                // The top activity is used only when more than one is open: with a stack of [A, B]
                // tag is "B", and with one activity it stays empty.
                if (activityManager2.activityStack != null && activityManager2.activityStack.size > 1) {
                    tag = activityManager2.activityStack.get(
                        activityManager2.activityStack.size - 1
                    ).javaClass.simpleName
                }
                mJsonObject.put("upperLevel_url", tag)
                SensorsDataAPI.sharedInstance().track("ListModelClick", mJsonObject)

                // Value "3" matches the dialog's claim label; any other value, including null
                // goods, falls through to authentication with welfareid.
                when (owner.goods?.authenticate) {
                    "1" -> {
                        AuthenticReviewActivity.start(owner.context)
                    }

                    "3" -> {
                        val mGoodsMsg = owner.goods
                        if (mGoodsMsg?.receive_type == "1") {
                            owner.receiveGoods()
                        } else if (mGoodsMsg?.receive_type == "2") {
                            GarveVioAddressActivity.start(
                                owner.context,
                                mGoodsMsg?.user_welfare_id
                            )
                        } else {
                            // With receive_type neither "1" nor "2", or goods null, the user picks
                            // a way and AddressChoiceCallback routes the pick back to this dialog.
                            val dialog = ReceiveWayDialog(owner.context, "1").apply {
                                listener = AddressChoiceCallback(owner)
                            }
                            dialog.show()
                        }
                    }

                    else -> {
                        AuthenticHomeActivity.start(owner.context, owner.goods?.welfareid)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            1 -> {
                owner.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> throw NullPointerException()
        }
    }
}

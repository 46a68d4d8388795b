/*
 * Handles the response from a task-goods request on the task screen and decides the next step from
 * the activity's current `goodsInfo`. Goods of type "6" trigger a follow-up point-receive request,
 * whose result goes to another callback. Guaranteed-win goods are claimed directly, sent to the
 * address screen or given a claim-method dialog. Other goods open the apply-result screen with a
 * text about when the list is published. A failed response shows its message as a toast.
 */
package app.garvevio

import android.content.Intent
import app.api.WelfareApi
import app.dialog.receive.ReceiveWayDialog
import app.network.RequestParams
import util.ToastUtils
import app.utils.sdk.AppHelpers
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.FreeTaskGoodsInfo
import com.alsarex.brand.garromex.garvevio.GarveVioApplyResultActivity
import com.alsarex.brand.garromex.garvevio.GarveVioTaskActivity
import com.alsarex.brand.garromex.garvevio.GarveVioAddressActivity
import app.network.ResponseObserver
import io.reactivex.Observable

class TaskGoodsCallback(private val activity: GarveVioTaskActivity) : ResponseObserver<FreeTaskGoodsInfo?>() {
    override fun onFailure(e: Throwable?) {}
    override fun onSuccess(response: BaseResponse<FreeTaskGoodsInfo?>?) {
        // Requires a non-null response marked successful. Anything else falls to the toast branch,
        // where a null response gives a null message.
        if (null != response && response.isSuccess) {
            val data = response.data
            // This branch reads `activity.goodsInfo`, not the response data. That field must
            // already be set before the response arrives.
            if (activity.goodsInfo?.type == "6") {
                val param = RequestParams()
                // Puts `user_welfare_id` into the request params and casts the returned object to
                // `WelfareApi`. The signed params are built only after that put, so the id is part
                // of what gets signed.
                val observable: Observable<BaseResponse<Any>> = (AppHelpers.putAndResolveString(param.params, "user_welfare_id",
                    activity.userWelfareId, WelfareApi::class.java) as WelfareApi).receivePoint(param.buildSignedParams())
                // Binding to the activity lifecycle means that if the activity goes away first,
                // `GarveVioTaskCallback` may never receive the result.
                AppHelpers.applyTransformer(observable).compose(activity.bindToLifecycle())
                    .subscribe(GarveVioTaskCallback(activity))
            } else {
                // `receive_type` "1" claims in place with `receiveType` 1. "2" needs a delivery
                // address first. Any other value, including null, lets the user pick the method in
                // a dialog.
                if (activity.goodsInfo?.sure_get == "1") {
                    //必中模式
                    when (activity.goodsInfo?.receive_type) {
                        "1" -> {
                            activity.receiveType = 1
                            activity.receiveReward()
                        }
                        "2" -> {
                            val userWelfareId = activity.userWelfareId
                            val intent = Intent(activity, GarveVioAddressActivity::class.java)
                            intent.putExtra("userWelfareId", userWelfareId)
                            activity.startActivity(intent)
                        } else -> {
                            ReceiveWayDialog(activity,activity.goodsInfo?.sure_get).apply {
                                listener = GarveVioTaskStatusHandler(activity)
                                show()
                            }
                        }
                    }
                } else {
                    // With `reward_type` "1" and `open_time` "20:00", the text is "20:00公布名单".
                    // Otherwise, with `need_users` 50, it is "满50人公布名单".
                    val open = if (data?.reward_type == "1") {
                        "${data.open_time}公布名单"
                    } else {
                        "满${data?.need_users}人公布名单"
                    }
                    val share = activity.shareInfo
                    val intent = Intent(activity, GarveVioApplyResultActivity::class.java)
                    intent.putExtra("open", open.toString())
                    intent.putExtra("share", share)
                    activity.startActivity(intent)
                    // Finishing the task screen means Back from the result screen does not return
                    // to it.
                    activity.finish()
                }
            }
        } else {
            ToastUtils.getInstance(activity.applicationContext).apply {
                // The message is appended to an empty builder and shown through the toast
                // instance.
                AppHelpers.appendAndShow(StringBuilder(""), response?.msg, this)
            }
        }
    }

}

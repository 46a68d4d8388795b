/*
 * Handles the server reply to a follow or unfollow request for one row of the follow list. It
 * always hides the loading indicator first. On success it toggles that row's is_attention and
 * adjusts the activity's lastPage counter, then redraws the whole list.
 */
package app.mine

import app.network.ResponseObserver
import app.utils.ActivityUtils
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.mine.MineAttentionActivity
import com.youth.banner.util.LogUtils

/**
 * 关注回调
 */
class AttentionCallback(
    val activity: MineAttentionActivity,
    val position: Int,
) : ResponseObserver<Any?>() {

    override fun onSuccess(response: BaseResponse<Any?>?) {
        ActivityUtils.dismissLoading()
        // The local item flips only when the server applied the change.
        if (response == null || !response.isSuccess) {
            return
        }
        // position must still be a valid index into attentionList, or this lookup throws.
        val item = activity.attentionList[position]
        val attention: String
        // Example: a row at "1" becomes "0" and lastPage drops by one; any other value, including
        // null, becomes "1" and lastPage rises by one.
        if (activity.attentionList[position].is_attention == "1") {
            activity.lastPage--
            attention = "0"
        } else {
            activity.lastPage++
            attention = "1"
        }
        item.is_attention = attention
        activity.adapter?.notifyDataSetChanged()
    }

    override fun onFailure(e: Throwable?) {
        ActivityUtils.dismissLoading()
        LogUtils.d(e.toString())
    }
}

/*
 * Handles the reply to a like-toggle request for one goods row in SdStoreListAdapter. On a
 * successful response it flips the item's is_zan flag between "0" and "1" and moves zan_num by one
 * in the same direction, then has the adapter rebind that row. Unsuccessful responses and failures
 * change nothing.
 */
package app.find.moodtopic

import app.model.TextPair
import app.network.ResponseObserver
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.GoodsListBean
import org.greenrobot.eventbus.EventBus

class GoodsLikeCallback(private val adapter: SdStoreListAdapter, private val goods: GoodsListBean?, private val position: Int) : ResponseObserver<Any>() {

    override fun onSuccess(response: BaseResponse<Any>?) {
        if (response != null && response.isSuccess) {

            if (null != goods) {
                // zan_num is a string; a non-numeric value makes toInt throw, and a null count
                // stays null.
                val zan_num = goods?.zan_num?.toInt()
                // Any is_zan other than "0", null included, counts as already liked and takes the
                // decrement branch, with no floor at zero; e.g. "1" and "5" become "0" and "4".
                if ("0" == goods?.is_zan) {
                    goods?.is_zan = "1"
                    goods?.zan_num = zan_num?.plus(1)?.toString()
                } else {
                    goods?.is_zan = "0"
                    goods?.zan_num = zan_num?.minus(1)?.toString()

                }
            }
            // Runs for every successful response, even when goods is null, and hands "like" to the
            // adapter as the payload for that row's rebind.
            adapter.notifyItemChanged(position, "like")

            // Only the "store_more" entry point posts a TextPair of article_id and entryPoint on
            // the default EventBus.
            if (adapter.entryPoint == "store_more") {
                val event = TextPair()
                event.first = goods?.article_id
                event.second = adapter.entryPoint
                EventBus.getDefault().post(event)
            }
        }
    }

    override fun onFailure(e: Throwable?) {
    }
}

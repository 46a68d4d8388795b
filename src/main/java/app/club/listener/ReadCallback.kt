/*
 * Marks one message row as read once the server replies with status "1", then redraws that row.
 * Other statuses, null replies and failures change nothing.
 */
package app.club.listener

import app.network.ResponseObserver
import com.alsarex.brand.garromex.entity.BaseResponse

class ReadCallback(private val adapter: MessageAdapter,
                   private val position: Int
) : ResponseObserver<Any?>() {
    override fun onSuccess(response: BaseResponse<Any?>?) {
        if (response != null && response.status == "1") {
            adapter.items[position].isread = "1"
            adapter.notifyItemChanged(position)
        }
    }

    override fun onFailure(e: Throwable?) {
    }
}

/*
 * Handles the server's reply to a follow or unfollow request for one message row. On status "1" it
 * flips the row's is_attention flag between "0" and "1", updates the follow view to match and
 * redraws that row. Any other status, or a failed call, shows the same short toast.
 */
package app.club.listener

import android.widget.TextView
import android.widget.Toast
import app.network.ResponseObserver
import com.alsarex.brand.garromex.entity.BaseResponse

class AttentionCallback(
    private val adapter: MessageAdapter,
    private val position: Int,
    private val attentionView: TextView
) : ResponseObserver<Any?>() {
    override fun onSuccess(response: BaseResponse<Any?>?) {
        // A null response is dropped silently, with no toast and no change of state.
        if (response != null) {
            if (response.status == "1") {
                // The new state is the opposite of the cached flag, so the row toggles locally
                // rather than taking a value from the reply.
                if (adapter.items[position].is_attention == "1") {
                    adapter.setFollowState(attentionView, "0")
                    adapter.items[position].is_attention = "0"
                } else {
                    adapter.setFollowState(attentionView, "1")
                    adapter.items[position].is_attention = "1"
                }
                adapter.notifyItemChanged(position)
            } else {
                Toast.makeText(
                    adapter.context.applicationContext,
                    "失败",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onFailure(e: Throwable?) {
        Toast.makeText(
            adapter.context.applicationContext,
            "失败",
            Toast.LENGTH_SHORT
        ).show()
    }
}

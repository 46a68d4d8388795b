/*
 * Receives the response of a join or leave request started from a row of ClubListAdapter. When the
 * server reports status "1", it finds that row's item, flips isjoin, asks the adapter to redraw
 * just the join button, and toasts the outcome. Any other status, or a network error, gives the
 * failure toast. The adapter's context is cast to ClubActivity to get the application context for
 * these toasts.
 */
package app.club.listener

import android.widget.Toast
import app.network.ResponseObserver
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.league.ClubActivity

/**
 * Applies the join result to the list and shows a toast; the position was captured when the
 * request started.
 */
class ClubListJoinCallback(private val adapter: ClubListAdapter,
                        private val position: Int
) : ResponseObserver<Any?>() {
    /**
     * The item is captured when the callback is built; a position outside the list gives null
     * here.
     */
    private val item = adapter.items.getOrNull(position)

    override fun onSuccess(response: BaseResponse<Any?>?) {
        // A null response does nothing and shows no toast.
        if (response != null) {
            // status is compared as the string "1", so any other value, including a
            // numeric-looking one with extra characters, counts as failure.
            if (response.status == "1") {
                // Searching by identity finds the same object even if rows moved while the request
                // ran. If it was at 3 and a row was inserted above it, the update goes to 4.
                val position = adapter.items.indexOfFirst { it === item }
                // If the item has left the list, or was null, the result is dropped without a
                // toast.
                if (position < 0) return
                // Flips the stored state, so a success on a club already marked joined is treated
                // as leaving it.
                if (adapter.items[position].isjoin == 1) {
                    adapter.items[position].isjoin = 0
                    // The "join" payload makes the adapter redraw only the button, not the whole
                    // row.
                    adapter.notifyItemChanged(position, "join")
                    Toast.makeText(
                        (adapter.context6 as ClubActivity).applicationContext,
                        "取消加入",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    adapter.items[position].isjoin = 1
                    adapter.notifyItemChanged(position, "join")
                    Toast.makeText(
                        (adapter.context6 as ClubActivity).applicationContext,
                        "加入成功",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    (adapter.context6 as ClubActivity).applicationContext,
                    "失败",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Network errors and non-"1" statuses show the same toast and leave the item unchanged.
     */
    override fun onFailure(e: Throwable?) {
        Toast.makeText(
            (adapter.context6 as ClubActivity).applicationContext,
            "失败",
            Toast.LENGTH_SHORT
        ).show()
    }
}

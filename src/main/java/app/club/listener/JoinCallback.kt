/*
 * Handles the server reply to a club join request for one row of a PersonalClubAdapter. When the
 * status is "1", it flips that row's isjoin flag between 1 and 0 and refreshes the row; any other
 * status, or a transport failure, only shows a toast. Every toast casts mContext to
 * PersonalHomeActivity, so the adapter must hold that activity.
 */
package app.club.listener

import android.widget.Toast
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.league.PersonalHomeActivity
import app.network.ResponseObserver

/**
 * position is the index into adapter.items that was fixed when the callback was created.
 */
class JoinCallback(val adapter: PersonalClubAdapter, val position: Int) : ResponseObserver<Any>() {

    /**
     * A null response is ignored without any toast.
     */
    public override fun onSuccess(response: BaseResponse<Any>?) {
        if (response != null) {
            if (response.status == "1") {
                if (adapter.items[position].isjoin == 1) {
                    adapter.items[position].isjoin = 0
                    // The "join" payload lets the adapter rebind just the join state rather than
                    // the whole row.
                    adapter.notifyItemChanged(position, "join")
                    Toast.makeText((adapter.mContext as PersonalHomeActivity).applicationContext, "取消加入", Toast.LENGTH_SHORT).show()
                } else {
                    adapter.items[position].isjoin = 1
                    adapter.notifyItemChanged(position, "join")
                    Toast.makeText((adapter.mContext as PersonalHomeActivity).applicationContext, "加入成功", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText((adapter.mContext as PersonalHomeActivity).applicationContext, "失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    public override fun onFailure(e: Throwable?) {
        Toast.makeText((adapter.mContext as PersonalHomeActivity).applicationContext, "失败", Toast.LENGTH_SHORT).show()
    }
}

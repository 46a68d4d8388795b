/*
 * Handles the server reply to a join or leave request for one ClubAdapter row. It toggles that
 * row's isjoin, triggers the "join" partial rebind and shows a toast.
 */
package app.club.listener

import android.widget.Toast
import app.network.ResponseObserver
import com.alsarex.brand.garromex.entity.BaseResponse

class ClubJoinCallback(
    val adapter: ClubAdapter,
    val position: Int
) : ResponseObserver<Any>() {
    override fun onSuccess(response: BaseResponse<Any>?) {

            var msg = "失败"
            if (response!=null) {
                // Only status "1" toggles the state. Any other status keeps "失败" as the toast
                // text, and a null response shows no toast at all.
                if (response.status == "1") {
                    if (adapter.items!![position].isjoin == 1){
                        adapter.items!![position].isjoin= 0
                        adapter.notifyItemChanged(position, "join")
                        msg = "取消加入"
                    }else {
                        adapter.items!![position].isjoin = 1
                        adapter.notifyItemChanged(position, "join")
                        msg = "加入成功"
                    }
                }
                Toast.makeText(adapter.adapterContext.applicationContext, msg, Toast.LENGTH_SHORT).show()
            }
        }
        /**
         * Errors show the failure toast and leave the row untouched.
         */
        override fun onFailure(t: Throwable?) {
            Toast.makeText(adapter.adapterContext.applicationContext, "失败", Toast.LENGTH_SHORT).show()
        }
    }

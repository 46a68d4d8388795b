/*
 * Handles the response to a join toggle for ClubHomeActivity. Status "1" flips the join button
 * based on the activity's current joinStatus. Any other status, or a transport failure, shows the
 * failure toast. A null response is ignored.
 */
package app.club.ui

import android.widget.Toast
import app.network.ResponseObserver
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.league.ClubHomeActivity

class ClubJoinObserver(val activity: ClubHomeActivity): ResponseObserver<Any>() {
    override fun onSuccess(response: BaseResponse<Any>?) {
        if(response!==null){
            if (response.status == "1") {
                // joinStatus 1 becomes 0 with no toast. Any other value becomes 1 and shows the
                // success toast.
                if(activity.joinStatus==1){
                    activity.updateJoinButton(0)
                }else{
                    activity.updateJoinButton(1)
                    Toast.makeText(activity.applicationContext, "成功加入", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(activity.applicationContext, "失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onFailure(e: Throwable?) {
        Toast.makeText(activity.applicationContext, "失败", Toast.LENGTH_SHORT).show()
    }
}

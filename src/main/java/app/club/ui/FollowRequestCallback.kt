/*
 * Handles the reply to a follow change for a PersonalHomeActivity. Status "1" flips the button
 * opposite to the screen's current followStatus. Any other status, or a failed request, shows a
 * short toast.
 */
package app.club.ui

import android.widget.Toast
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.league.PersonalHomeActivity
import app.network.ResponseObserver

class FollowRequestCallback(val activity: PersonalHomeActivity) : ResponseObserver<Any>() {
    override fun onSuccess(content: BaseResponse<Any>?) {
        // A null response is ignored and shows no toast.
        content?.let {
            if (it.status == "1") {
                // followStatus 1 becomes 0; any other value becomes 1.
                if (activity.followStatus == 1) {
                    activity.updateFollowButton(0)
                } else {
                    activity.updateFollowButton(1)
                }
            } else {
                Toast.makeText(activity.applicationContext, "失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onFailure(ex: Throwable?) {
        Toast.makeText(activity.applicationContext, "失败", Toast.LENGTH_SHORT).show()
    }
}

/*
 * Fills the activity's flow layout with one hobby view per interest from the server, followed by
 * an extra "其他" entry. Nothing is added when the reply, its data or the list is null or empty. A
 * failure is ignored, so the layout stays as it was.
 */
package app.authentic

import android.view.ViewGroup
import app.network.ResponseObserver
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.Interest
import com.alsarex.brand.garromex.entity.InterestData
import com.alsarex.brand.garromex.mine.authentic.AuthenticHomeActivity

class InterestListCallback(private val activity: AuthenticHomeActivity) : ResponseObserver<InterestData>() {

    override fun onSuccess(response: BaseResponse<InterestData>?) {
        val data = response?.data
        if (data != null) {
            val interestList = data.interest_list
            if (interestList != null && interestList.size > 0) {
                // An extra "other" entry is appended after the server's interests
                val other = Interest()
                other.title = "其他"
                // This changes the list inside the response object itself. Because size is read
                // after the add, the loop includes the extra entry: 3 interests give 4 views.
                interestList.add(other)
                val flowLayout: ViewGroup = activity.binding.flowLayout
                val size = interestList.size
                for (i in 0 until size) {
                    // A null element passes a null title to createHobbyView.
                    flowLayout.addView(activity.createHobbyView(interestList[i]?.title))
                }
            }
        }
    }

    override fun onFailure(error: Throwable?) {
    }
}

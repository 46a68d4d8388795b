/*
 * Handles the result of publishing a mood from MoodPostActivity. On status "1" it shows a toast,
 * starts MoodPostSuccessActivity with the activity's moodIndex and moodId as extras, and finishes
 * the posting screen. Any other status, or a transport failure, only shows the failure toast.
 */
package app.mood

import android.content.Intent
import android.widget.Toast
import app.network.ResponseObserver
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.MoodPostBean
import com.alsarex.brand.garromex.find.mood.MoodPostActivity
import com.alsarex.brand.garromex.find.mood.MoodPostSuccessActivity

class MoodPostCallback(private val activity: MoodPostActivity) : ResponseObserver<MoodPostBean>() {

    override fun onSuccess(response: BaseResponse<MoodPostBean>?) {
        if ("1" == response?.status) {
            Toast.makeText(activity.applicationContext, "发布成功~", Toast.LENGTH_SHORT).show()
            val moodIndex = activity.moodIndex
            val moodId = activity.moodId
            val intent = Intent(activity, MoodPostSuccessActivity::class.java)
            intent.putExtra("moodIndex", moodIndex)
            // The extra key is spelled "moodID", so the receiving activity must read that exact
            // key.
            intent.putExtra("moodID", moodId)
            activity.startActivity(intent)
            // finish() removes the posting form from the back stack, so pressing back from the
            // success screen does not return to it.
            activity.finish()
        } else {
            Toast.makeText(activity.applicationContext, "发布失败~", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(e: Throwable?) {
        Toast.makeText(activity.applicationContext, "发布失败~", Toast.LENGTH_SHORT).show()
    }
}

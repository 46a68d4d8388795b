/*
 * Handles the prize-detail response for the share-goods screen by writing the returned prize info
 * into the activity's `prizeInfo` field and switching its layout. The status value picks between
 * the already-shared layout and the write-a-review layout. Each branch logs a page-view event with
 * the class name of the activity beneath the current one. Both branches then load the picture,
 * title and prices. Callers read `activity.prizeInfo` only after this callback has run.
 */
package app.garvevio

import android.graphics.Paint
import android.view.View
import app.network.ResponseObserver
import ui.ActivityManager
import app.utils.sdk.AppHelpers
import com.bumptech.glide.Glide
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.IxleNixData
import com.alsarex.brand.garromex.garvevio.GarveVioShaiwuActivity
import com.alsarex.cn.brand_union.R
import org.json.JSONObject

/**
 * Holds the activity directly and writes to its views and binding, so it must be delivered on the
 * main thread while the activity is alive.
 */
class ShaiwuPrizeCallback(private val activity: GarveVioShaiwuActivity) : ResponseObserver<IxleNixData?>() {
    override fun onFailure(e: Throwable?) {}
    override fun onSuccess(response: BaseResponse<IxleNixData?>?) {

        // A null response or null data changes nothing: `prizeInfo` keeps its old value and no
        // view is touched.
        if (null != response?.data) {
            activity.prizeInfo = response.data?.info

            // Only status "5" shows the review layout. Any other value, including a null status or
            // null `info`, shows the already-shared layout: "5" shows the edit icon and the two
            // dates, while "3" or null hides them.
            if (activity.prizeInfo?.status != "5") {
                //显示晒物界面
                activity.toolBarTitle.text = "已晒物"
                activity.binding.tvWriteSw.text = "查看其他活动"
                activity.binding.ivEdit.visibility = View.GONE
                activity.binding.tvTip.text = activity.getString(R.string.free_shaiwu_tip2)
                activity.binding.tvPrizeTime.visibility = View.GONE
                activity.binding.tvGetTime.visibility = View.GONE

                val p = JSONObject().apply {
                    put("\$url", "白拿/发布晒物成功页/")
                }
                ActivityManager.getInstance().apply {
                    // class name of the activity below the current one
                    val upperActivity = if (activityStack != null && activityStack.size > 1) activityStack[activityStack.size - 2].javaClass.simpleName else ""
                    // With a null stack or only one activity, an empty string is logged as the
                    // upper level. With three activities, index 1 is used.
                    AppHelpers.trackEvent(upperActivity, "ActivityManager.getInstance().upperActivity", p,
                        "upperLevel_url", upperActivity,
                        "ListAppViewScreen",
                        p)
                }

            } else {
                //显示评价界面
                activity.toolBarTitle.text = "待晒物评价"
                activity.binding.tvWriteSw.text = "写晒物评价"
                activity.binding.ivEdit.visibility = View.VISIBLE
                activity.binding.tvTip.text = activity.getString(R.string.free_shaiwu_tip1)
                activity.binding.tvPrizeTime.visibility = View.VISIBLE
                activity.binding.tvGetTime.visibility = View.VISIBLE

                activity.binding.tvPrizeTime.text = "中奖时间：${activity.prizeInfo?.lotter_time}"
                activity.binding.tvGetTime.text = "领取时间：${activity.prizeInfo?.receive_time}"

                val p = JSONObject().apply {
                    put("\$url", "白拿/待晒物评价页/")
                }
                ActivityManager.getInstance().apply {
                    // class name of the activity below the current one
                    val upperActivity = if (activityStack != null && activityStack.size > 1) activityStack[activityStack.size - 2].javaClass.simpleName else ""
                    AppHelpers.trackEvent(upperActivity, "ActivityManager.getInstance().upperActivity", p,
                        "upperLevel_url", upperActivity,
                        "ListAppViewScreen",
                        p)
                }
            }

            // Runs for both branches. Glide ties the image request to the activity, so the load is
            // dropped if the activity is destroyed.
            Glide.with(activity)
                .load(activity.prizeInfo?.pics)
                .into(activity.binding.ivPic)

            activity.binding.tvTitle.text = activity.prizeInfo?.title
            // The current price gets a yuan suffix, so "9.9" shows as "9.9元". The original price
            // gets a "¥" prefix instead.
            activity.binding.tvPrice.text = "${activity.prizeInfo?.now_price}元"
            activity.binding.tvOriginPrice.text = "¥${activity.prizeInfo?.price}"
            // Assigning `flags` replaces every paint flag on the view with strike-through plus
            // anti-alias, rather than adding to the existing ones.
            activity.binding.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    }

}

/*
 * Handles taps on task rows of the task screen. It first records the tapped task's id on the
 * activity, then sends a click-tracking event with the business line, the goods' title and id, and
 * draw mode from the activity's `goodsInfo`. After that it dispatches on the task's type: opening
 * the main screen, the share dialog, the level, brand or club pages, or a web page. The web-page
 * case also submits the task.
 */
package app.garvevio

import android.content.Intent
import app.callback.ShareDialog
import ui.BaseRecyclerAdapter
import app.utils.sdk.AppHelpers
import com.alsarex.brand.garromex.entity.TaskBean
import com.alsarex.brand.garromex.find.shuadapai.SdpBrandHomeActivity
import com.alsarex.brand.garromex.garvevio.GarveVioTaskActivity
import com.alsarex.brand.garromex.garvevio.grade.LevelHomeActivity
import com.alsarex.brand.garromex.league.ClubHomeActivity
import com.alsarex.brand.garromex.main.CommonWebViewActivity
import com.alsarex.brand.garromex.main.MainActivity
import org.json.JSONObject

class TaskItemClickListener<T>(private val activity: GarveVioTaskActivity) : BaseRecyclerAdapter.OnItemClickListener<T> {
    override fun onItemClick(position: Int, `object`: T?) {
        // Casts the tapped item to `TaskBean?`, which fails with a ClassCastException for any
        // other item type. The smart cast lets later lines use `TaskBean` members.
        `object` as TaskBean?
        activity.taskId = `object`?.id
        // `taskId` is already assigned before this, and is set to null for a null item.
        val info = activity.goodsInfo

        JSONObject().run {
            // Goods of type "6" are tracked under the "0.1元购" business, with "$url"
            // "0.1元购/商品任务页/". All other goods use "白拿".
            val b = if (info?.type == "6") {
                "0.1元购"
            } else {
                "白拿"
            }
            val p = "$b/商品任务页/"
            put("business", b)
            put("\$url", p)
            put("model_name", "任务详情模块")
            put("button_name", "去完成")
            put("welfare_title", info?.title)
            put("welfare_id", info?.user_welfare_id)
            // Adds `activity_type` as guaranteed or lottery mode from `sure_get`. The returned
            // object supplies the activity stack used below.
            AppHelpers.putAndGetSession(this, "activity_type", if (info?.sure_get == "1") "必中模式" else "抽奖模式", "ActivityManager.getInstance()").apply {
                // class name of the activity below the current one
                val upperActivity = if (activityStack == null || activityStack.size <= 1) "" else activityStack[activityStack.size - 2].javaClass.simpleName
                // The same JSON object is passed twice, as the event properties and again as the
                // last argument.
                AppHelpers.trackEvent(upperActivity, "ActivityManager.getInstance().upperActivity", this@run,
                    "upperLevel_url", upperActivity,
                    "ListModelClick",
                    this@run)
            }
        }

        // Tracking still happens for a null item, but no navigation does.
        if (`object` == null) return
        // Type "3" and any unlisted type do nothing after tracking.
        when (`object`.type) {
            "1", "2" -> {
                Intent(activity, MainActivity::class.java).apply {
                    putExtra("key_go_league", true)
                    putExtra("key_go_free_take", false)
                    // CLEAR_TOP closes the activities above an existing MainActivity instead of
                    // stacking a new one on top. The extras then open the league tab rather than
                    // the free-take tab.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    activity.startActivity(this)
                }
            }
            "3" -> {
            }
            "4" -> {
                ShareDialog(activity).apply {
                    listener = GarveVioTaskActionHandler(activity)
                    show()
                }
            }
            "5" -> { //等级页
                activity.startActivity(Intent(activity, LevelHomeActivity::class.java))
            }
            "6" -> { //品牌馆
                val organizationId = `object`.organizationid
                Intent(activity, SdpBrandHomeActivity::class.java).putExtra("brand_id", organizationId).apply {
                    activity.startActivity(this)
                }

            }
            "7" -> {
                val societies_id = `object`.societiesid
                Intent(activity, ClubHomeActivity::class.java).putExtra("societiesid", societies_id).apply {
                    activity.startActivity(this)
                }


            }
            "8" -> {
                CommonWebViewActivity.start(activity, `object`.jumplink)
                // The task is submitted right after the web page is opened, without waiting for
                // the user to do anything on that page.
                activity.submitTask()
            }
        }
    }
}

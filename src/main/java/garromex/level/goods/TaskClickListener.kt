/*
 * Handles taps on one task row. If the adapter has a click listener, it builds a tracking event
 * from the task, adds the name of the activity below the current one and sends it, then forwards
 * the stored position and task.
 */
package garromex.level.goods

import android.app.Activity
import android.view.View
import app.utils.sdk.AppHelpers
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.alsarex.brand.garromex.entity.LevelTaskBean

/**
 * position is fixed when the listener is built and is not looked up again at click time.
 */
class TaskClickListener constructor(
    private val adapter: LevelTaskAdapter,
    private val task: LevelTaskBean?,
    private val position:Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        // Without a clickListener, nothing is tracked or forwarded, and only the SensorsData view
        // click below is recorded.
        if (adapter.clickListener != null) {
            val jsonObject = AppHelpers.newJsonQuad("business","白拿","\$url","白拿/等级福利页/")
            // A parent_type of "1" selects the first model name. A null task or any other
            // parent_type selects the second.
            jsonObject.put("model_name",if ("1"==task?.parent_type) "挑战任务" else "每日任务")
            jsonObject.put("button_name", task?.word)
            val manager=AppHelpers.putAndGetSession(jsonObject,"content_id",task?.id,"ActivityManager.getInstance()")
            // Simple name of the activity below the current one, or empty if there is none
            val stack = manager.activityStack
            // A null stack or a stack of one activity gives an empty name.
            val upperActivity = if (stack == null || stack.size <= 1) "" else
                (AppHelpers.stackElementFromEnd(manager.activityStack, -2) as Activity).javaClass.simpleName
            AppHelpers.trackEvent(upperActivity,"ActivityManager.getInstance().upperActivity",
                jsonObject,"upperLevel_url",upperActivity,"ListModelClick",jsonObject)
            adapter.clickListener!!.onTaskClick(position,task)
        }

        // This runs on every tap, whether or not a listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}

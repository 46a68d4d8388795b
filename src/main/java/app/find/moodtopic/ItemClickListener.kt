/*
 * Handles a tap on one mood card and picks the action by type. Type 0 asks the server to toggle
 * the like, types 1 and 2 open the author's personal page, and type 3 opens the detail screen. The
 * adapter arrives as Any and is cast to MoodTopicAdapter in each branch, and position indexes its
 * list. Like taps and detail taps also send a ListModelClick event.
 */
package app.find.moodtopic

import android.content.Intent
import android.view.View
import com.library.common.rx.RxLifecycleActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.alsarex.brand.garromex.find.mood.MoodDetailActivity
import com.alsarex.brand.garromex.league.PersonalHomeActivity
import app.api.MoodApi
import app.network.ApiClient
import app.network.RequestParams
import app.rx.IoThreadPool
import app.rx.IoToMainTransformer
import ui.ActivityManager
import org.json.JSONObject

class ItemClickListener(
  val type: Int, val position: Int,
  val adapter: Any
) : View.OnClickListener {
  /**
   * type must be 0 to 3. Any other value throws NullPointerException on click.
   */
  override fun onClick(view: View?) {
    when (type) {

      0 -> {

        adapter as MoodTopicAdapter
        val islike = adapter.list[position].islike
        val requestParams = RequestParams()
        requestParams.params["id"] = adapter.list[position].id
        // The request carries the opposite of the current state: islike 0 sends "1", and any other
        // value sends "0".
        requestParams.params["islike"] = if (islike == 0) "1" else "0"
        val observable = ApiClient.getInstance().createService(MoodApi::class.java).likeMood(requestParams.buildSignedParams())
        IoThreadPool.executor
        // LikeCallback gets the result on the main thread, along with the islike value from before
        // the request and the position. adapter.context must be an RxLifecycleActivity or the cast
        // throws; bindLifecycle ties the subscription to that activity.
        observable.compose(IoToMainTransformer())
          .compose((adapter.context as RxLifecycleActivity).bindLifecycle())
          .subscribe(LikeCallback(adapter, islike, position))

        val bean = adapter.list[position]
        val properties = JSONObject()
        properties.put("business", "发现")
        properties.put("\$url", "发现/心情动态页/")
        properties.put("model_name", "心情记录动态卡片")
        properties.put("button_name", if (bean.islike == 1) "取消赞" else "赞")
        properties.put("article_title", bean.id)
        properties.put("article_id", bean.id)
        val activityManager = ActivityManager.getInstance()
        val stack = activityManager.activityStack
        // Same rule as elsewhere: the second-to-last stack entry, or the empty string for a null
        // stack or one with a single entry.
        val upperActivity = if (stack == null || stack.size <= 1) "" else stack[stack.size - 2].javaClass.simpleName
        properties.put("upperLevel_url", upperActivity)
        SensorsDataAPI.sharedInstance().track("ListModelClick", properties)
      }
      1 -> {

        adapter as MoodTopicAdapter
        PersonalHomeActivity.launch(adapter.context, adapter.list[position].userid)
      }
      2 -> {

        adapter as MoodTopicAdapter
        PersonalHomeActivity.launch(adapter.context, adapter.list[position].userid)
      }
      3 -> {
        adapter as MoodTopicAdapter
        val context = adapter.context
        val moodId = adapter.list[position].id
        val intent = Intent(context, MoodDetailActivity::class.java)
        // The detail screen gets the item's id under the key "moodId".
        intent.putExtra("moodId", moodId)
        context.startActivity(intent)

        val bean = adapter.list[position]
        val properties = JSONObject()
        properties.put("business", "发现")
        properties.put("\$url", "发现/心情动态页/")
        properties.put("model_name", "心情记录动态卡片")
        properties.put("article_title", bean.id)
        properties.put("article_id", bean.id)
        val activityManager = ActivityManager.getInstance()
        val stack = activityManager.activityStack
        val upperActivity = if (stack == null || stack.size <= 1) "" else stack[stack.size - 2].javaClass.simpleName
        properties.put("upperLevel_url", upperActivity)
        SensorsDataAPI.sharedInstance().track("ListModelClick", properties)

      }
      else -> throw NullPointerException()
    }
  }
}

/*
 * Shows the discover home screen, whose three channel tiles each open their own home activity.
 * initData sends a page-view event. initView applies the status bar style and makes this fragment
 * the click listener for the tiles. Each tile click sends a click event and then starts its
 * activity.
 */
package app.find

import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.alsarex.brand.garromex.find.mood.MoodHomeActivity
import com.alsarex.brand.garromex.find.sdstore.SdStoreHomeActivity
import com.alsarex.brand.garromex.find.shuadapai.SdpHomeActivity
import com.alsarex.cn.brand_union.R
import app.databinding.FragmentFindBinding
import ui.ActivityManager
import ui.MultipleViewFragment
import org.json.JSONObject

class FindFragment : MultipleViewFragment<ViewBinding>(), View.OnClickListener{

  override fun createBinding(): ViewBinding {
    return FragmentFindBinding.inflate(layoutInflater)
  }

  /**
   * upperLevel_url is the simple class name of the second-to-last activity on the stack. With
   * stack [A, B] it is "A". A null stack or a stack with one entry gives the empty string.
   */
  override fun initData() {
    val super_properties = JSONObject()
    super_properties.put("\$url", "发现/首页/")
    val activityManager = ActivityManager.getInstance()
    val stack = activityManager.activityStack
    val upperActivity = if (stack == null || stack.size <= 1) "" else stack[stack.size - 2].javaClass.simpleName
    super_properties.put("upperLevel_url", upperActivity)
    SensorsDataAPI.sharedInstance().track("ListAppViewScreen", super_properties)
  }

  /**
   * createBinding is typed as ViewBinding, so each access casts back to FragmentFindBinding. The
   * cast holds because createBinding always inflates that class.
   */
  override fun initView() {
    setImmersionBar()
    (binding as FragmentFindBinding).layoutSdstore.setOnClickListener(this)
    (binding as FragmentFindBinding).layoutShuadapai.setOnClickListener(this)
    (binding as FragmentFindBinding).layoutMood.setOnClickListener(this)
  }

  fun setImmersionBar() {
    ImmersionBar.with(requireActivity()).fitsSystemWindows(true).statusBarColor(R.color.white)
      .statusBarDarkFont(true).keyboardEnable(true).init()
  }

  /**
   * The style is applied again whenever the fragment becomes visible, replacing any status bar
   * styling set while it was hidden.
   */
  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    if (!hidden) {
      setImmersionBar()
    }
  }

  /**
   * A null view gives a null id and matches no branch. The branches send the same business, $url
   * and model_name values and differ only in button_name and the target activity.
   */
  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.layout_mood -> {
        val properties = JSONObject()
        properties.put("business", "发现")
        properties.put("\$url", "发现/首页/")
        properties.put("model_name", "频道入口")
        properties.put("button_name", "心情记录")
        val activityManager = ActivityManager.getInstance()
        val stack = activityManager.activityStack
        // This takes the top of the stack, not the entry below it: [A, B] gives "B". A one-entry
        // stack still gives the empty string because of the size <= 1 test.
        val currentActivity = if (stack == null || stack.size <= 1) "" else stack[stack.size - 1].javaClass.simpleName
        properties.put("upperLevel_url", currentActivity)
        SensorsDataAPI.sharedInstance().track("ListModelClick", properties)
        // If the fragment is detached, activity is null and nothing starts, though the event was
        // already sent.
        activity?.let { it.startActivity(Intent(it, MoodHomeActivity::class.java)) }
      }
      R.id.layout_sdstore -> {
        val properties = JSONObject()
        properties.put("business", "发现")
        properties.put("\$url", "发现/首页/")
        properties.put("model_name", "频道入口")
        properties.put("button_name", "士多店")
        val activityManager = ActivityManager.getInstance()
        val stack = activityManager.activityStack
        val currentActivity = if (stack == null || stack.size <= 1) "" else stack[stack.size - 1].javaClass.simpleName
        properties.put("upperLevel_url", currentActivity)
        SensorsDataAPI.sharedInstance().track("ListModelClick", properties)
        activity?.let { it.startActivity(Intent(it, SdStoreHomeActivity::class.java)) }
      }
      R.id.layout_shuadapai -> {
        val properties = JSONObject()
        properties.put("business", "发现")
        properties.put("\$url", "发现/首页/")
        properties.put("model_name", "频道入口")
        properties.put("button_name", "耍大牌")
        val activityManager = ActivityManager.getInstance()
        val stack = activityManager.activityStack
        val currentActivity = if (stack == null || stack.size <= 1) "" else stack[stack.size - 1].javaClass.simpleName
        properties.put("upperLevel_url", currentActivity)
        SensorsDataAPI.sharedInstance().track("ListModelClick", properties)
        activity?.let { it.startActivity(Intent(it, SdpHomeActivity::class.java)) }
      }
    }
  }
}

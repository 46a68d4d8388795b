/*
 * Handles taps on the floating new-user button: it records a click event, then opens
 * NewWelfareDialog with the fragment's latest newGoodsList.
 */
package app.garvevio

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.dialog.receive.NewWelfareDialog
import app.utils.sdk.AppHelpers

class NewUserPackClickListener(private  val homeFragment: GarveVioFragment) : View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        var params = AppHelpers.newJsonQuad(
                "business", "白拿", "\$url", "白拿/首页/")
        val activityManager = AppHelpers.putAndGetSession(params, "model_name", "新人福利悬浮窗", "ActivityManager.getInstance()")
        val activityStack = activityManager.activityStack
        // The source name is the last element of the stack obtained through putAndGetSession. It
        // is an empty string when the stack is null or has at most one entry.
        var activity = if (activityStack == null || activityStack.size <= 1) "" else activityStack.get(activityStack.size - 1).javaClass.simpleName
        AppHelpers.trackEvent(activity, "ActivityManager.getInstance().currentActivity", params, "upperLevel_url", activity, "ListModelClick", params)
        // Nothing opens until a load has set newGoodsList, or when the fragment has no activity.
        if(homeFragment.getActivity() !== null){
            if(homeFragment.newGoodsList != null){
                NewWelfareDialog(homeFragment.getActivity()!!, homeFragment.newGoodsList!!).show()
            }

        }
        // Reports the view click to SensorsDataAutoTrackHelper after the dialog call, as marked by
        // @SensorsDataInstrumented.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}

/*
 * Shows a dialog for choosing an authentication method, with real-name, manual and close buttons.
 * Setup binds the layout, makes the dialog the click listener for all three buttons, and sends a
 * screen-view event for the popup page. A real-name or manual click builds a business and url
 * property object, adds model and button names, sends a model-click event and then forwards the
 * click to clickListener. Close only dismisses. Every click, including unmatched ids, ends with
 * Sensors click tracking. setWidthPercent centers the window at a fixed fraction of display width.
 */
package app.authentic.picker

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.utils.sdk.AppHelpers
import ui.ActivityManager
import ui.BaseDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.shop.brand.app.databinding.DialogAuthenticBinding
import com.alsarex.cn.brand_union.R
import org.json.JSONObject

class AuthenticDialog : BaseDialog, View.OnClickListener {


    constructor(context: Context) : super(context)

    /**
     * Null until initViews runs, hence the safe calls on it.
     */
    var binding:DialogAuthenticBinding?=null
    override fun initViews(savedInstanceState: Bundle?) {
        binding = DialogAuthenticBinding.bind(layoutInflater.inflate(R.layout.dialog_authentic, null, false))
        setContentView(binding?.root)
        binding?.btnRealAuth?.setOnClickListener(this)
        binding?.btnManualAuth?.setOnClickListener(this)
        binding?.btnClose?.setOnClickListener(this)
        //弹出页埋点
        val spmcProperty = AppHelpers.newJsonPair(
                "\$url", "白拿/认证方式弹窗/"
        )
        // The activity in front at setup time becomes the tracking context for the screen-view
        // event.
        val currentActivity = ActivityManager.getInstance().currentActivity
        AppHelpers.trackEvent(currentActivity, "ActivityManager.getInstance().currentActivity",
                spmcProperty, "upperLevel_url", currentActivity, "ListAppViewScreen", spmcProperty)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_close -> {
                dismiss()
            }
            R.id.btn_real_auth -> {
                val eventParamsMap: JSONObject =
                        AppHelpers.newJsonQuad(
                                "business",
                                "白拿",
                                "\$url", "白拿/认证方式弹窗/"
                        )
                // The property object goes to putTwoAndGetSession with the model and button names.
                // The returned object's currentActivity becomes the tracking context.
                val currentActivity = AppHelpers.putTwoAndGetSession(eventParamsMap, "model_name", "认证方式选择弹窗", "button_name", "实名认证")
                        .currentActivity
                AppHelpers.trackEvent(currentActivity, "ActivityManager.getInstance().currentActivity",
                        eventParamsMap, "upperLevel_url", currentActivity, "ListModelClick", eventParamsMap)
                // The dialog is not dismissed here. The listener receives v, so it can tell
                // real-name from manual by id.
                clickListener?.onClick(v)
            }
            R.id.btn_manual_auth -> {
                val eventParamsMap: JSONObject =
                        AppHelpers.newJsonQuad(
                                "business",
                                "白拿",
                                "\$url", "白拿/认证方式弹窗/"
                        )
                val currentActivity = AppHelpers.putTwoAndGetSession(eventParamsMap, "model_name", "认证方式选择弹窗", "button_name", "手动认证")
                        .currentActivity
                AppHelpers.trackEvent(currentActivity, "ActivityManager.getInstance().currentActivity",
                        eventParamsMap, "upperLevel_url", currentActivity, "ListModelClick", eventParamsMap)
                // Same as the real-name branch, differing only in the button name sent.
                clickListener?.onClick(v)
            }

        }
        // Runs after the when, so close taps and unmatched ids are tracked too.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
    /**
     * 复写该方法设置Dialog宽度占屏幕宽度的80%并居中
     */
    override fun setWidthPercent(percent: Float) {
        val window = window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            val windowManager = window.windowManager
            val defaultDisplay = windowManager.defaultDisplay
            val lp = window.attributes
            // Uses 0.8, not percent. A 1080-pixel-wide display gives a width of 864.
            lp.width = (defaultDisplay.width * 0.8).toInt()
            window.attributes = lp
        } else {
            // Without a window nothing is sized and the call throws.
            throw NullPointerException()
        }
    }
}

/*
 * Shows a dialog that cannot be cancelled, where the user picks one of two receive options, online
 * or offline, and gets the choice back through OnSelectListener when confirm is tapped. initViews
 * inflates the layout, wraps its six views in a binding, sends all their clicks to onClick and
 * logs a screen-view event tagged with the payment mode. onClick switches which option view is
 * selected, sets selectType and logs a click event. Confirm dismisses the dialog and then calls
 * the listener. Close only dismisses it.
 */
package app.dialog.receive

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.ListItemSummaryBinding
import app.utils.sdk.AppHelpers
import com.library.common.view.ShapeTextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.cn.brand_union.R
import ui.BaseDialog

class ReceiveWayDialog : BaseDialog, View.OnClickListener {

    /**
     * Property initializers run before this body, so the passed paymentMode replaces the default
     * "1", even when it is null. Back presses and outside taps are turned off, so only the close
     * and confirm buttons can dismiss the dialog.
     */
    constructor(context: Context, paymentMode: String?) : super(context) {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        this.paymentMode = paymentMode
    }

    var paymentMode: String? = "1"
    var binding: ListItemSummaryBinding? = null
    var listener: OnSelectListener? = null
    /**
     * The default is 1, so confirming without tapping either option reports 1, which is the same
     * value the offline choice sets.
     */
    var selectType: Int? = 1

    interface OnSelectListener {
        fun onSelect(selectType: Int?)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(R.layout.dialog_receive_way, null, false)

        // Every child view of the layout is required
        fun <T : View> requireView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // requireView throws a NullPointerException that names the missing resource. A layout that
        // lacks any of these IDs therefore fails here, when initViews runs, rather than on some
        // later click.
        val btnClose: ImageView = requireView(R.id.btn_close)
        val tvConfirm: ShapeTextView = requireView(R.id.tv_confirm)
        val tvOfflineTip: TextView = requireView(R.id.tv_offline_tip)
        val tvOnlineTip: TextView = requireView(R.id.tv_online_tip)
        val tvReceiveOffline: TextView = requireView(R.id.tv_receive_offline)
        val tvReceiveOnline: TextView = requireView(R.id.tv_receive_online)
        // The cast throws ClassCastException unless the root of the layout is a LinearLayout.
        val layout = view as LinearLayout
        binding = ListItemSummaryBinding(
            layout,
            btnClose,
            tvConfirm,
            tvOfflineTip,
            tvOnlineTip,
            tvReceiveOffline,
            tvReceiveOnline
        )
        setContentView(layout)

        // All six binding views send their clicks to onClick, which branches on the view ID. A
        // view whose ID has no branch only reaches the click tracking at the end.
        binding?.iconImage?.setOnClickListener(this)
        binding?.actionButton?.setOnClickListener(this)
        binding?.subtitleText?.setOnClickListener(this)
        binding?.titleText?.setOnClickListener(this)
        binding?.timeText?.setOnClickListener(this)
        binding?.statusText?.setOnClickListener(this)

        // Only the exact string "1" picks the first label; null or any other value picks the
        // second.
        val model = if (paymentMode == "1") "必中模式" else "抽奖模式"
        val event = AppHelpers.newJsonQuad("business", "白拿", "\$url", "白拿/领取方式/")
        val activityManager = AppHelpers.putTwoAndGetSession(event, "activity_type", model, "activity_type", model)
        val stack = activityManager.activityStack
        // Name of the topmost activity, empty while only one is open
        val currentActivity = if (stack == null || stack.size <= 1) "" else stack[stack.size - 1].javaClass.simpleName
        // With three activities open, stack[2] supplies the name. The name is passed both as the
        // first argument and as the upperLevel_url value, and the event goes out as
        // ListAppViewScreen.
        AppHelpers.trackEvent(
            currentActivity,
            "ActivityManager.getInstance().currentActivity",
            event,
            "upperLevel_url",
            currentActivity,
            "ListAppViewScreen",
            event
        )
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.btn_close -> dismiss()
            // Tapping either the online option text or its tip selects online. The two option
            // views have their selected states set as a pair so that only one shows as chosen, and
            // selectType becomes 2.
            R.id.tv_receive_online, R.id.tv_online_tip -> {
                binding?.statusText?.isSelected = true
                binding?.timeText?.isSelected = false
                selectType = 2

                // The label logged as button_name is the option's current text. If binding or the
                // view is null, toString on the nullable value gives the string "null".
                val modelName = binding?.statusText?.text.toString()
                val event = AppHelpers.newJsonQuad("business", "白拿", "\$url", "白拿/领取方式/")
                val activityManager =
                    AppHelpers.putTwoAndGetSession(event, "model_name", "领取方式弹窗", "button_name", modelName)
                val stack = activityManager.activityStack
                // The guard is written the other way round from the one in initViews but picks the
                // same entry: with a stack of size 2 it reads stack[1].
                val currentActivity =
                    if (stack != null && stack.size > 1) stack[stack.size - 1].javaClass.simpleName else ""
                AppHelpers.trackEvent(
                    currentActivity,
                    "ActivityManager.getInstance().currentActivity",
                    event,
                    "upperLevel_url",
                    currentActivity,
                    "ListModelClick",
                    event
                )
            }
            // This branch mirrors the online one with the roles swapped, and selectType goes back
            // to 1.
            R.id.tv_receive_offline, R.id.tv_offline_tip -> {
                binding?.statusText?.isSelected = false
                binding?.timeText?.isSelected = true
                selectType = 1

                val modelName = binding?.timeText?.text.toString()
                val event = AppHelpers.newJsonQuad("business", "白拿", "\$url", "白拿/领取方式/")
                val activityManager =
                    AppHelpers.putTwoAndGetSession(event, "model_name", "领取方式弹窗", "button_name", modelName)
                val stack = activityManager.activityStack
                val currentActivity =
                    if (stack != null && stack.size > 1) stack[stack.size - 1].javaClass.simpleName else ""
                AppHelpers.trackEvent(
                    currentActivity,
                    "ActivityManager.getInstance().currentActivity",
                    event,
                    "upperLevel_url",
                    currentActivity,
                    "ListModelClick",
                    event
                )
            }
            // The dialog is dismissed first and then the current selectType is handed to the
            // listener. If no listener is set, the dialog just closes.
            R.id.tv_confirm -> {
                dismiss()
                listener?.onSelect(selectType)
            }
        }
        // This runs after every branch, including close and unmatched IDs, and also when v is
        // null.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

/*
 * Shows a full-width welfare dialog with an animated image that plays once and two clickable icons
 * handled by WelfareClickListener. initViews builds the IconRowBinding, loads the image through
 * WelfareImageListener, wires the icons and sends a screen-view analytics event; setWidthPercent
 * fixes the window geometry.
 */
package app.dialog.receive

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.alsarex.brand.garromex.entity.FreeGoodsListBean
import com.alsarex.cn.brand_union.R
import app.ui.binding.IconRowBinding
import app.utils.sdk.AppHelpers
import org.json.JSONObject
import ui.BaseDialog

class NewWelfareDialog(context: Context, list: List<FreeGoodsListBean>) : BaseDialog(context) {
    /**
     * Assigned in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: IconRowBinding

    override fun initViews(bundle: Bundle?) {
        val view = layoutInflater.inflate(R.layout.dialog_new_welfare, null, false)
        // Looks up a required child view and fails with its resource name when it is absent
        fun <T : View> requireView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val closeButton = requireView<ImageView>(R.id.btn_close)
        val lookMoreButton = requireView<ImageView>(R.id.tv_look_more)
        val welfareImage = requireView<ImageView>(R.id.welfare_gif)
        binding = IconRowBinding(view as ConstraintLayout, closeButton, lookMoreButton, welfareImage)
        setContentView(binding.rootView)
        // Only outside taps are blocked; unlike NewPackDialog, setCancelable is not called here.
        setCanceledOnTouchOutside(false)
        Glide.with(context).load(R.drawable.icon_welfare_dialog).listener(WelfareImageListener())
            .into(binding.thirdIcon)

        // secondIcon takes kind 0 (login check, then the more list) and firstIcon takes kind 1,
        // which only dismisses.
        binding.secondIcon.setOnClickListener(WelfareClickListener(0, this))
        binding.firstIcon.setOnClickListener(WelfareClickListener(1, this))

        var url = "白拿/新人福利/"
        val mJsonObject = JSONObject().apply {
            put("\$url", url)
        }
        var model_name = "新人福利弹窗"
        AppHelpers.putAndGetSession(mJsonObject, "model_name", model_name, "ActivityManager.getInstance()").run {
            var tag = ""
            // tag names the last entry of the receiver's activityStack only when that stack holds
            // more than one entry.
            if (activityStack != null && activityStack.size > 1) {
                tag = activityStack.get(activityStack.size - 1).javaClass.simpleName
            }

            AppHelpers.trackEvent(tag, "ActivityManager.getInstance().currentActivity", mJsonObject, "upperLevel_url", tag, "ListAppViewScreen", mJsonObject)
        }
    }

    /**
     * Centers the window and sets its width to the full default display width, e.g. a 1080 px wide
     * display gives a 1080 px window; percent does not enter the calculation, and window!! throws
     * if the dialog has no window.
     */
    override fun setWidthPercent(percent: Float) {
        val window = window!!
        window.setGravity(Gravity.CENTER)
        val displayMetrics = window.windowManager.defaultDisplay
        val layoutParams = window.attributes
        layoutParams.width = displayMetrics.width * 1
        window.attributes = layoutParams
    }
}

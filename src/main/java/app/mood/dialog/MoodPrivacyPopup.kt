/*
 * A popup for choosing whether a mood is public or private. Tapping either row shows that row's
 * icon, hides the other one, reports a code and label to listener and closes the popup. The open
 * row reports 1 with 公开, and the close row reports 2 with 私密. Every click is then passed to the
 * Sensors analytics tracker.
 */
package app.mood.dialog

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import app.keyboard.IndexedStringListener
import app.utils.ActivityUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.cn.brand_union.R

class MoodPrivacyPopup(val context: Context)
    : PopupWindow(context), View.OnClickListener {

    private val openLayout: RelativeLayout
    private val closeLayout: RelativeLayout
    private val openIcon: ImageView
    private val closeIcon: ImageView

    /**
     * Optional. When it is null, a tap still updates the icons and closes the popup.
     */
    var listener: IndexedStringListener? = null

    init {
        val root = View.inflate(context, R.layout.popwindow_mood_privacy, null)
        contentView = root
        // Both sides are 100dp, converted to pixels for the screen density.
        width = ActivityUtils.dp2px(context, 100f)
        height = ActivityUtils.dp2px(context, 100f)
        setBackgroundDrawable(BitmapDrawable())
        isFocusable = true
        isTouchable = true

        openLayout = root.findViewById(R.id.rl_open)
        closeLayout = root.findViewById(R.id.rl_close)
        openIcon = root.findViewById(R.id.iv_open)
        closeIcon = root.findViewById(R.id.iv_close)

        openLayout.setOnClickListener(this)
        closeLayout.setOnClickListener(this)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // A null view, or any view other than the two rows, changes nothing here but is still
        // tracked below.
        when (v?.id) {
            R.id.rl_open -> {
                openIcon.visibility = View.VISIBLE
                closeIcon.visibility = View.INVISIBLE
                // The caller gets code 1 together with its display label. The close branch sends
                // code 2.
                listener?.onResult(1, "公开")
                dismiss()
            }
            R.id.rl_close -> {
                openIcon.visibility = View.INVISIBLE
                closeIcon.visibility = View.VISIBLE
                listener?.onResult(2, "私密")
                dismiss()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

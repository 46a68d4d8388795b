/*
 * Builds a vertical popup menu from a list of strings: one centered 14sp text row per entry, with
 * thin inset dividers between rows, on a rounded white background. Each row's click is handed to
 * an OptionClickListener together with the popup, the row's index and its text. The listener field
 * is left for callers to assign. showAtAnchor places the window at a fixed dp offset from an
 * anchor view's screen position.
 */
package app.brand.list.menu

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.keyboard.IndexedStringListener
import app.utils.ActivityUtils
import com.alsarex.cn.brand_union.R
import app.MainApplication

class BrandMenuPopup(context: Context, data: List<String>) : PopupWindow(context) {
    /**
     * Left null by the popup itself; exposed as a plain field so Java callers can assign it
     * directly.
     */
    @JvmField var listener: IndexedStringListener? = null

    init {
        //设置窗口弹出窗体可点击
        isFocusable = true
        isTouchable = true

        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        layout.setBackgroundResource(R.drawable.shape_white_10dp)

        //设置Content View
        contentView = layout

        //设置背景
        setBackgroundDrawable(BitmapDrawable())

        val size = data.size
        for (i in 0 until size) {
            val item = TextView(context)
            item.text = data[i]
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            // Only an entry equal to one fixed label string gets color black2; every other entry
            // uses black1.
            item.setTextColor(
                ContextCompat.getColor(
                    context, if ((data[i] == "退出社团")) R.color.black2 else R.color.black1
                )
            )
            // Every row has a fixed size of 100dp by 45dp, so long labels are not widened to fit.
            val layoutParams = LinearLayout.LayoutParams(
                ActivityUtils.dp2px(context, 100f),
                ActivityUtils.dp2px(context, 45f)
            )
            item.gravity = Gravity.CENTER
            // The popup, the index and the text are passed so each row's handler can tell which
            // option was chosen.
            item.setOnClickListener(OptionClickListener(this, i, data[i]))
            layout.addView(item, layoutParams)
            // Dividers go only between rows: three entries give two dividers, and a single entry
            // gives none.
            if (i != data.size - 1) {
                val divider = View(context)
                divider.setBackgroundColor(context.resources.getColor(R.color.color_eeeeee))
                val dividerParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    ActivityUtils.dp2px(context, 0.5f)
                )
                // Each divider is 0.5dp tall and spans the 100dp column less 10dp on each side.
                dividerParams.leftMargin = ActivityUtils.dp2px(context, 10f)
                dividerParams.rightMargin = ActivityUtils.dp2px(context, 10f)
                divider.layoutParams = dividerParams
                layout.addView(divider, dividerParams)
            }
        }
    }

    fun showAtAnchor(view: View) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Worked example at density 3: an anchor at screen (500, 300) gives x = 500 - 180 = 320
        // and y = 300 + 120 = 420. The conversions use the application context, not the popup's
        // own context.
        val x = location[0] - ActivityUtils.dp2px(MainApplication.instance, 60f)
        val y = location[1] + ActivityUtils.dp2px(MainApplication.instance, 40f)

        // With NO_GRAVITY, x and y are used as window coordinates from the top-left; the anchor
        // only supplies the window token.
        showAtLocation(view, Gravity.NO_GRAVITY, x, y)
    }
}

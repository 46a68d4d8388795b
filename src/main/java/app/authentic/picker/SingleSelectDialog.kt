/*
 * Bottom-anchored dialog with a single wheel of string options. selectedIndex and selectedText
 * follow the wheel as it scrolls, and SingleSelectClickListener reads selectedText on confirm to
 * report the choice. The secondary constructor picks the options by type and starts in the middle.
 * Type 1 gives 男/女 and starts at index 1 (女); any other type gives the three education levels and
 * starts at index 1 (本科).
 */
package app.authentic.picker

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import mine.authentic.common.ListDataAdapter
import app.ui.binding.WheelPickerBinding
import com.contrarywind.listener.OnItemSelectedListener
import com.contrarywind.view.WheelView
import com.alsarex.cn.brand_union.R
import ui.BaseDialog

/**
 * By default the last option is preselected. An empty list gives index -1, and initViews then
 * throws when it reads items[-1].
 */
class SingleSelectDialog(
    context: Context,
    options: List<String>,
    selectedIndex: Int = options.size - 1
) : BaseDialog(context, R.style.BottomDialogAnimStyle) {
    var binding: WheelPickerBinding? = null
    val items = ArrayList<String>()
    var selectedIndex = 0
    /**
     * selectedText stays empty until initViews seeds it.
     */
    var selectedText: String = ""
    var listener: SingleSelectListener? = null

    init {
        items.clear()
        items.addAll(options)
        this.selectedIndex = selectedIndex
    }

    /**
     * size / 2 rounds down: 2 options give index 1, and 3 options also give index 1.
     */
    constructor(context: Context, type: Int) : this(context, optionsFor(type), optionsFor(type).size / 2)

    override fun initViews(savedInstanceState: Bundle?) {
        val content = layoutInflater.inflate(R.layout.dialog_single_select, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + content.resources.getResourceName(id))
        val cancel = content.findViewById<TextView>(R.id.btn_cancel) ?: throw missingView(R.id.btn_cancel)
        val confirm = content.findViewById<TextView>(R.id.btn_confirm) ?: throw missingView(R.id.btn_confirm)
        val wheel = content.findViewById<WheelView>(R.id.wheel_view) ?: throw missingView(R.id.wheel_view)
        val root = content as ConstraintLayout
        binding = WheelPickerBinding(root, cancel, confirm, wheel)
        setContentView(root)
        binding!!.leftText.setOnClickListener(SingleSelectClickListener(0, this))
        binding!!.rightText.setOnClickListener(SingleSelectClickListener(1, this))
        binding!!.wheelView.apply {
            setCyclic(false)
            setGravity(Gravity.CENTER)
            setDividerType(WheelView.DividerType.WRAP)
            adapter = ListDataAdapter(items)
            // selectedText is seeded from the starting index, so confirming without scrolling
            // reports the item that was first shown.
            selectedText = items[selectedIndex]
            currentItem = selectedIndex
            setOnItemSelectedListener(object : OnItemSelectedListener {
                override fun onItemSelected(index: Int) {
                    // Every scroll updates the index and the text together, so confirm always
                    // reports the item now under the wheel's centre.
                    this@SingleSelectDialog.selectedIndex = index
                    selectedText = items[index]
                }
            })
        }
    }

    /**
     * The percent argument is not used: the window is pinned to the bottom and set to the full
     * display width.
     */
    override fun setWidthPercent(percent: Float) {
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        val display = window.windowManager.defaultDisplay
        val params = window.attributes
        params.width = (display.width * 1)
        window.attributes = params
    }

    interface SingleSelectListener {
        fun onValueSelected(result: String?)
    }

    companion object {
        private fun optionsFor(type: Int): List<String> {
            return if (type == 1) listOf("男", "女") else listOf("大专", "本科", "研究生")
        }
    }
}

/*
 * Bottom-sheet share dialog with four tappable items. Each item gets a ShareDialogClickListener
 * built with its index (0 to 3) and this dialog. The index is how the handler tells the items
 * apart. setWidthPercent does not use its percent argument: it always pins the window to the
 * bottom edge at the full display width.
 */
package app.callback

import android.content.Context
import android.os.Bundle
import app.ui.binding.ActionItemBinding
import com.alsarex.cn.brand_union.R
import ui.BaseDialog
import unnamed.ShareDialogClickListener

class ShareDialog : BaseDialog {
    @JvmField var listener: ShareDialogListener? = null
    var binding: ActionItemBinding? = null
    /**
     * The single-argument form uses the bottom animation style, so the dialog slides in from the
     * bottom.
     */
    constructor(context: Context) : super(context, R.style.BottomDialogAnimStyle)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    override fun initViews(savedInstanceState: Bundle?) {
        binding = ActionItemBinding.bind(layoutInflater.inflate(R.layout.dialog_share, null, false))
        setContentView(binding?.root)

        binding?.valueText?.setOnClickListener(ShareDialogClickListener(0, this))

        binding?.subtitleText?.setOnClickListener(ShareDialogClickListener(1, this))

        binding?.titleText?.setOnClickListener(ShareDialogClickListener(2, this))

        binding?.actionButton?.setOnClickListener(ShareDialogClickListener(3, this))
    }

    interface ShareDialogListener {
        fun onCancel()

        fun onConfirm()
    }

    override fun setWidthPercent(percent: Float) {
        val window = window ?: throw java.lang.NullPointerException()
        // 80 is the value of Gravity.BOTTOM, which anchors the window to the bottom of the screen.
        window.setGravity(80)
        val wm = window.windowManager
        val display = wm.defaultDisplay
        val params = window.attributes
        // Multiplying by 1 makes the width exactly the display width in pixels.
        params.width = (display.width * 1).toInt()
        window.attributes = params
    }
}

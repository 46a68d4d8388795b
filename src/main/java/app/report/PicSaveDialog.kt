/*
 * Builds a bottom dialog with cancel and save-picture buttons wired through PicSaveClickListener,
 * where only the save button reaches clickListener.
 */
package app.report

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import app.ui.binding.DialogPicSaveBinding
import ui.BaseDialog

class PicSaveDialog(context: Context, style: Int) : BaseDialog(context, style) {

    override fun initViews(savedInstanceState: Bundle?) {
        val binding = DialogPicSaveBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.tvCancel.setOnClickListener(PicSaveClickListener(0, this))
        binding.tvSavePic.setOnClickListener(PicSaveClickListener(1, this))
    }

    /**
     * Anchors the window to the bottom and sets its width to the default display's full width,
     * e.g. 1080 for a 1080-pixel-wide display.
     */
    override fun setWidthPercent(percent: Float) {
        window!!.apply {
            setGravity(Gravity.BOTTOM)
            val display = windowManager.defaultDisplay
            val lp = attributes
            lp.width = display.width * 1
            attributes = lp
        }
    }
}

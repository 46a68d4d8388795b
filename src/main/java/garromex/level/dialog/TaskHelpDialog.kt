/*
 * Shows one of two fixed help texts in a dialog, chosen by type, with the caller's content filled
 * in; the confirm button dismisses it and reports the tap.
 */
package garromex.level.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.ui.binding.DialogLevelTaskHelpBinding
import ui.BaseDialog

class TaskHelpDialog constructor(
    context: Context,
    var type: String?,
    var content: String?
) : BaseDialog(context) {


    override fun initViews(savedInstanceState: Bundle?) {
        val viewBinding = DialogLevelTaskHelpBinding.inflate(this.layoutInflater)
        setContentView(viewBinding.root)
        // Only the exact string "1" picks the first help text, with content in the bottom view;
        // null or any other type falls to the second.
        if ("1" == type) {
            viewBinding.tvTitle.text = "怎么样才能被评为“精选”？"
            viewBinding.tvCenter.text ="满足以下条件，且经过我们客服人工审查后就有机会被评为精选哦。"
            viewBinding.tvBottom.text=content
        } else {
            viewBinding.tvTitle.text = "怎么样才算“通过审核”？"
            viewBinding.tvCenter.text =content
            // Here content takes the centre view, and the bottom view is removed from the layout
            // rather than left blank.
            viewBinding.tvBottom.visibility=View.GONE
        }
        viewBinding.tvConfirm.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }
}

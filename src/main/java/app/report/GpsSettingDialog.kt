/*
 * Builds a two-button dialog whose cancel button only closes it and whose confirm button closes it
 * and then calls clickListener, both through GpsSettingClickListener.
 */
package app.report

import android.content.Context
import android.os.Bundle
import app.ui.binding.DialogGpsSettingBinding
import ui.BaseDialog

class GpsSettingDialog(context: Context) : BaseDialog(context) {

    override fun initViews(savedInstanceState: Bundle?) {
        val binding = DialogGpsSettingBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.tvCancel.setOnClickListener(GpsSettingClickListener(0, this))
        binding.tvConfirm.setOnClickListener(GpsSettingClickListener(1, this))
    }
}

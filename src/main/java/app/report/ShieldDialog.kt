/*
 * Builds the block confirmation dialog opened by DynamicMoreDialog, which sets its clickListener.
 * Cancel and confirm use ShieldClickListener types 0 and 1.
 */
package app.report

import android.content.Context
import android.os.Bundle
import app.ui.binding.DialogShieldLayoutBinding
import ui.BaseDialog

class ShieldDialog(context: Context) : BaseDialog(context) {

    override fun initViews(savedInstanceState: Bundle?) {
        val binding = DialogShieldLayoutBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.tvCancel.setOnClickListener(ShieldClickListener(0, this))
        binding.tvConfirm.setOnClickListener(ShieldClickListener(1, this))
    }
}

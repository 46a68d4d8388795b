/*
 * Builds a confirmation dialog that shows the given name. Its cancel and confirm buttons use
 * FollowClickListener with types 0 and 1, so only confirm reaches clickListener.
 */
package app.report

import android.content.Context
import android.os.Bundle
import app.ui.binding.DialogFollowLayoutBinding
import ui.BaseDialog

class FollowDialog(context: Context, val name: String) : BaseDialog(context) {

    /** Called when the user confirms the unfollow. */
    var clickListener: BaseDialog.OnClickCallback? = null

    override fun initViews(savedInstanceState: Bundle?) {
        val binding = DialogFollowLayoutBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.tvName.text = name
        binding.tvCancel.setOnClickListener(FollowClickListener(0, this))
        binding.tvConfirm.setOnClickListener(FollowClickListener(1, this))
    }
}

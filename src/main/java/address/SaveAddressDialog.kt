/*
 * Inflates the save-address layout and wires cancel (which 0) and save (which 1) through
 * SaveAddressClickListener, so either button closes the dialog and notifies clickListener.
 */
package address

import android.content.Context
import android.os.Bundle
import ui.BaseDialog
import com.shop.brand.app.databinding.DialogSaveAddressBinding
import com.alsarex.cn.brand_union.R

class SaveAddressDialog : BaseDialog {


    constructor(context: Context) : super(context)


    override fun initViews(savedInstanceState: Bundle?) {
        // Inflated with a null parent; setContentView attaches the root.
        val binding = DialogSaveAddressBinding.bind(layoutInflater.inflate(R.layout.dialog_save_address, null, false))
        setContentView(binding.root)
        binding.tvCancel.setOnClickListener(SaveAddressClickListener(0, this))//不保存
        binding.tvSave.setOnClickListener(SaveAddressClickListener(1, this))//保存
    }

}

/*
 * A dialog shown after a successful exchange. It ignores the back key and touches outside it, so
 * the user closes it with its buttons. initViews inflates the binding and wires the get button to
 * dismiss the dialog and notify the inherited clickListener. The close button only dismisses it.
 */
package dialog;

import android.content.Context;
import android.os.Bundle;

import com.alsarex.cn.brand_union.databinding.DialogExchangeSuccessBinding;

import ui.BaseDialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 兑换成功
 */
public final class ExchangeSuccessDialog extends BaseDialog {
    public DialogExchangeSuccessBinding binding;

    public ExchangeSuccessDialog(@NotNull Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        binding = DialogExchangeSuccessBinding.inflate(getLayoutInflater());
        // binding must be assigned before the listeners are attached, because ClickListener
        // reaches the dialog only through the target reference.
        setContentView(binding.getRoot());
        if (binding != null) {
            if (binding.tvGet != null) {
                binding.tvGet.setOnClickListener(new ClickListener(ClickListener.DISMISS, this));
            }
            if (binding.btnClose != null) {
                binding.btnClose.setOnClickListener(new ClickListener(ClickListener.CLOSE, this));
            }
        }
    }
}

/*
 * Shows a notice dialog that the user cannot cancel and that closes only through its own views.
 * The confirm button dismisses the dialog and then passes the click to clickListener if one is
 * set. The image only dismisses it. initViews inflates the binding and sets it as content before
 * either click is wired.
 */
package app.dialog.receive;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.ui.binding.LinearImageShapeBinding;
import ui.BaseDialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AuthNoticeDialog extends BaseDialog {

    public LinearImageShapeBinding binding;

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        binding = LinearImageShapeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (null != binding) {
            binding.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (null != clickListener) {
                        clickListener.onClick(v);
                    }
                }
            });
        }
        if (null != binding) {
            binding.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public AuthNoticeDialog(@NotNull Context context) {
        super(context);
        // Without these two calls, the back key or a tap outside would close the dialog. The
        // button's forwarding to clickListener would then be skipped.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}

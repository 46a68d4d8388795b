/*
 * Builds a full-width dialog from dialog_cancel_attention entirely inside the constructor, so it
 * is ready to show once created. Its cancel and confirm buttons each get a PopupDismissListener
 * that carries this dialog and a numeric index. The window is anchored to the bottom and uses
 * ActionDialogAnimation for its enter and exit transitions.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.library.common.view.ShapeTextView;
import com.alsarex.cn.brand_union.R;

import org.jetbrains.annotations.NotNull;

import unnamed.PopupDismissListener;

/**
 * 取消关注弹窗，显示在屏幕底部
 */
public final class CancelAttentionDialog extends Dialog {

    public CancelAttentionDialog(@NotNull Context context, int themeResId) {
        super(context, themeResId);

        // The view is inflated with a null parent, so it takes no layout params from a container;
        // the window settings below decide the dialog's size.
        View viewBinding = View.inflate(getContext(), R.layout.dialog_cancel_attention, null);

        TextView tvConfirm = null;
        TextView tvCancel = null;
        if (viewBinding != null) {
            tvConfirm = (ShapeTextView) viewBinding.findViewById(R.id.tv_confirm);
            tvCancel = (ShapeTextView) viewBinding.findViewById(R.id.tv_cancel);
        }
        if (tvCancel != null) {
            // Cancel is index 0 and confirm is index 1; PopupDismissListener dispatches on these
            // numbers.
            tvCancel.setOnClickListener(new PopupDismissListener(0,this));
        }
        if (tvConfirm != null) {
            tvConfirm.setOnClickListener(new PopupDismissListener(1,this));
        }

        setContentView(viewBinding);

        final Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.ActionDialogAnimation);
        }

        View decorView;
        if (dialogWindow != null) {
            decorView = dialogWindow.getDecorView();
        } else {
            decorView = null;
        }
        if (decorView != null) {
            // Clearing the decor view's default padding lets the content reach the screen edges,
            // so together with the MATCH_PARENT width the panel spans the whole width.
            decorView.setPadding(0, 0, 0, 0);
        }

        Window window;
        window = getWindow();
        WindowManager.LayoutParams lp;
        if (window != null) {
            lp = window.getAttributes();
        } else {
            lp = null;
        }
        if (lp != null) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }

        // Changing lp alone has no effect on the shown window; the attributes must be written back
        // with setAttributes.
        if (dialogWindow != null) {
            dialogWindow.setAttributes(lp);
        }
    }

    public ConfirmListener listener;

    public interface ConfirmListener {
        void onConfirm();
    }
}

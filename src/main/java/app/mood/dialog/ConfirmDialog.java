/*
 * Bottom-anchored confirm dialog for deleting a post. It inflates its layout and wires the cancel
 * and confirm buttons to ConfirmClickListener with codes 0 and 1. It then pins the window to the
 * bottom edge at full width, using the ActionDialogAnimation style. Callers set listener after
 * construction and before showing, as MoodMenuClickListener does.
 */
package app.mood.dialog;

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

import unnamed.ConfirmClickListener;

/**
 * 删除帖子弹窗
 */
public final class ConfirmDialog extends Dialog {
    /**
     * The constructor never sets this, so it stays null until a caller assigns it.
     */
    public ConfirmListener listener;

    public ConfirmDialog(@NotNull Context context, int themeResId) {
        super(context, themeResId);
        View view = View.inflate(getContext(), R.layout.dialog_delete_confirm, null);

        // The buttons are looked up only when inflation returned a view. A missing id leaves that
        // button without a click listener.
        TextView tv_confirm = view != null ? (ShapeTextView) view.findViewById(R.id.tv_confirm) : null;
        TextView tv_cancel = view != null ? (ShapeTextView) view.findViewById(R.id.tv_cancel) : null;

        if (tv_cancel != null) {
            // Cancel gets code 0 and confirm gets code 1. One listener class serves both buttons,
            // and the code tells them apart.
            tv_cancel.setOnClickListener(new ConfirmClickListener(0, this));
        }

        if (tv_confirm != null) {
            tv_confirm.setOnClickListener(new ConfirmClickListener(1, this));
        }

        setContentView(view);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.ActionDialogAnimation);
        }

        Window window12 = getWindow();
        View decorView = window12 != null ? window12.getDecorView() : null;
        if (decorView != null) {
            // Clearing the decor view's padding lets the MATCH_PARENT width set below reach the
            // screen edges instead of stopping at the window background's insets.
            decorView.setPadding(0, 0, 0, 0);
        }
        Window window2 = getWindow();
        WindowManager.LayoutParams attributes = window2 != null ? window2.getAttributes() : null;
        if (attributes != null) {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        Window window3 = getWindow();
        if (window3 != null) {
            // The width change is written back through setAttributes so the window applies it.
            window3.setAttributes(attributes);
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}

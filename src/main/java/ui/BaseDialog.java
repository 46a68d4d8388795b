/*
 * Base for dialogs that build their own views in initViews and are then centred at 78 percent of
 * the display width. onCreate calls initViews before sizing, so subclasses set their content
 * there.
 */
package ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.library.common.R;

public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        // Without a style argument the dialog uses AlertDialogStyle.
        super(context, R.style.AlertDialogStyle);
    }


    public BaseDialog(Context context, int style) {
        super(context, style);
    }

    public abstract void initViews(Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews(savedInstanceState);
        // Sizing runs after initViews, so it overrides any width the content set. On a
        // 1080-pixel-wide display the dialog becomes (int)(1080 * 0.78) = 842 pixels.
        setWidthPercent(0.78f);
    }

    public void setWidthPercent(float percent) {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the width is changed; the height stays as the window's layout params already had
        // it.
        lp.width = (int) (display.getWidth() * percent);
        window.setAttributes(lp);
    }

    public OnClickCallback clickListener;

    public interface OnClickCallback {

        /**
         * 点击
         */
        void onClick(View view);
    }

}

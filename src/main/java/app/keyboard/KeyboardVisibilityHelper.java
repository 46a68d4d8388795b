/*
 * Detects the soft keyboard by watching the activity's layout. On each global layout pass it
 * measures the visible window height. When that height has changed, it compares the height with
 * the root view height and calls the listener's shown or hidden method.
 */
package app.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardVisibilityHelper {

    /**
     * This is the root of the activity's own layout, so setContentView must run before
     * construction, or getChildAt(0) finds no child.
     */
    public View contentView;

    /**
     * The field starts at 0, so the first layout pass always differs and reports either shown or
     * hidden once.
     */
    public int lastVisibleHeight;

    /**
     * The listener is set after construction; while it is null, height changes are still stored in
     * lastVisibleHeight and are not reported later.
     */
    public VisibilityListener listener;

    public KeyboardVisibilityHelper(Activity activity) {
        this.contentView = ((FrameLayout) activity
                .findViewById(android.R.id.content)).getChildAt(0);

        ViewTreeObserver viewTreeObserver = contentView.getViewTreeObserver();
        viewTreeObserver
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();

                        contentView.getWindowVisibleDisplayFrame(rect);
                        int visibleHeight = rect.bottom - rect.top;

                        if (visibleHeight == lastVisibleHeight) {
                            return;
                        }

                        int screenHeight = contentView.getRootView()
                                .getHeight();
                        int heightDifference = screenHeight - visibleHeight;

                        // More than a quarter of the root height hidden means the keyboard is
                        // shown: with a 2000 px root, a visible height of 1200 gives 800 > 500
                        // (shown), while 1900 gives 100 (hidden).
                        if (heightDifference > screenHeight / 4) {
                            if (listener != null) {
                                listener.onKeyboardShown();
                            }
                        } else {
                            if (listener != null) {
                                listener.onKeyboardHidden();
                            }
                        }
                        lastVisibleHeight = visibleHeight;
                    }
                });
    }

    /**
     * 描述: 键盘可见性监听器
     **/
    public interface VisibilityListener {
        //键盘显示
        void onKeyboardShown();
        //键盘隐藏
        void onKeyboardHidden();
    }
}

/*
 * Keeps one Toast for the whole process in static fields, built by the first ToastUtils
 * constructed and shown by every show overload, each of which funnels into show(String). The
 * Toast, its icon and its text are public statics, so tests and other code read or reset the
 * current message straight from toastText. All the factory names return the same singleton, whose
 * context is the application context.
 */
package util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The app's one toast: a shared Toast with an icon (hidden for plain messages) and a text, made
 * on first use and reused, so a new message replaces the one showing.
 */
public final class ToastUtils {

    /**
     * Static rather than per-instance, so it outlives any Activity; the constructor builds it only
     * when it is still null.
     */
    public static Toast toast;
    public static View toastIcon;
    public static TextView toastText;

    private static ToastUtils instance;

    private final Context context;

    private ToastUtils(Context context) {
        // The application context is kept so the long-lived singleton holds no Activity.
        this.context = context.getApplicationContext();
        if (toast == null) {
            LinearLayout layout = new LinearLayout(this.context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            // 12 dp in pixels, e.g. 36 at density 3; horizontal padding is double that and the
            // icon a square three times it, 108×108 at that density.
            int padding = (int) (12 * this.context.getResources().getDisplayMetrics().density);
            layout.setPadding(padding * 2, padding, padding * 2, padding);
            // Alpha 0xCC over black gives a mostly opaque dark box behind white text.
            layout.setBackgroundColor(0xCC000000);
            toastIcon = new View(this.context);
            toastIcon.setVisibility(View.GONE);
            layout.addView(toastIcon, new LinearLayout.LayoutParams(padding * 3, padding * 3));
            toastText = new TextView(this.context);
            toastText.setTextColor(0xFFFFFFFF);
            layout.addView(toastText);
            toast = new Toast(this.context);
            toast.setView(layout);
        }
    }

    /**
     * Synchronized so two threads cannot each build an instance; the context argument only matters
     * on the first call.
     */
    public static synchronized ToastUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ToastUtils(context);
        }
        return instance;
    }

    public static ToastUtils with(Context context) {
        return getInstance(context);
    }

    public static ToastUtils get(Context context) {
        return getInstance(context);
    }

    public static ToastUtils from(Context context) {
        return getInstance(context);
    }

    public static ToastUtils create(Context context) {
        return getInstance(context);
    }

    public static ToastUtils make(Context context) {
        return getInstance(context);
    }

    public void show(String message) {
        // Text messages always hide the icon, so a visible icon never lingers from earlier.
        toastIcon.setVisibility(View.GONE);
        toastText.setText(message);
        // Reapplies centre gravity and the short duration before every show, so nothing set
        // elsewhere carries over.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public void show(int resId) {
        show(context.getString(resId));
    }

    public void showText(String message) {
        show(message);
    }

    public void showShort(String message) {
        show(message);
    }

    public void showMessage(String message) {
        show(message);
    }

    public void showMessage(int resId) {
        show(resId);
    }

    public void showToast(String message) {
        show(message);
    }

    public void showToast(int resId) {
        show(resId);
    }

    public void showRes(int resId) {
        show(resId);
    }

    public void showResText(int resId) {
        show(resId);
    }

    public void showTextRes(int resId) {
        show(resId);
    }

    public void showResource(int resId) {
        show(resId);
    }

    /**
     * Relies on the Toast already existing, which holds once any instance has been made.
     */
    public void cancel() {
        toast.cancel();
    }

    /**
     * Static and null-checked, so it works even before any instance has been created.
     */
    public static void dismiss() {
        if (toast != null) {
            toast.cancel();
        }
    }
}

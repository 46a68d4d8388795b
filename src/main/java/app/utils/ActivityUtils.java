/*
 * Static helpers shared by screens: one app-wide loading dialog, soft keyboard control, a private
 * settings file, locale and dp conversion, date formatting, recursive file deletion, and report
 * and statistics records kept on disk. The loading dialog is the only shared state. showLoading
 * always dismisses the previous dialog before storing the new one, and every dismiss alias goes
 * through dismissLoading. Report and statistics methods read the context, type and size limit from
 * a config object, so configure or applyConfig must fill it before report or saveRecord runs.
 */
package app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.joda.time.Days;
import org.joda.time.LocalDate;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.report2.FileStorage;
import app.report2.SessionConfig;
import app.storage.UploadConfig;

import util.ToastUtils;

/**
 * The app's static helpers: the loading dialog, the soft keyboard, stored settings, locale, screen
 * units, dates and files.
 */
public final class ActivityUtils {

    public static final String PREFS_NAME = "app_prefs";

    /**
     * The dialog last shown by showLoading, or null once dismissed; being static, it holds on to
     * that dialog until dismissLoading runs.
     */
    private static Dialog loadingDialog;

    private ActivityUtils() {
    }

    //================================ loading dialog ================================//

    public static void showLoading(Activity activity) {
        showLoading(activity, null);
    }

    /** Shows a modal spinner with an optional message; one dialog at a time. */
    public static void showLoading(Activity activity, String message) {
        // A finishing activity can no longer show a window, so the call is skipped and the
        // previous dialog is left as it was.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Any dialog still showing is closed first, so repeated calls leave a single spinner and
        // none is left open without a reference.
        dismissLoading();
        Dialog dialog = new Dialog(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        // 20 dp of padding on every side; at a density of 3.0 that is 60 px (see dp2px).
        int padding = dp2px(activity, 20);
        content.setPadding(padding, padding, padding, padding);
        // 0xCC is the alpha byte, so the panel is black at 204 of 255, about 80% opacity.
        content.setBackgroundColor(0xCC000000);
        content.addView(new ProgressBar(activity));
        if (message != null) {
            TextView text = new TextView(activity);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            content.addView(text);
        }
        dialog.setContentView(content);
        // Back presses and outside taps don't close it, so only dismissLoading or one of its
        // aliases does.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            // Clearing the window background leaves only the dark panel visible, not the dialog's
            // default frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        loadingDialog = dialog;
    }

    public static void showLoadingDialog(Activity activity) {
        showLoading(activity);
    }

    public static void showDialog(Activity activity) {
        showLoading(activity);
    }

    public static void dismissLoading() {
        // The field is cleared before dismissing, so even if dismiss throws, isLoading reports
        // false afterwards and no later call retries the old dialog.
        Dialog dialog = loadingDialog;
        loadingDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the activity's window is already gone
            }
        }
    }

    public static void hideLoading() {
        dismissLoading();
    }

    public static void dismissLoadingDialog() {
        dismissLoading();
    }

    public static boolean isLoading() {
        // A stored dialog that has stopped showing by other means reports false here but stays
        // stored until dismissLoading.
        return loadingDialog != null && loadingDialog.isShowing();
    }

    //================================ keyboard ================================//

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // When nothing has focus the decor view stands in, since hideSoftInputFromWindow only
        // needs a token of this window.
        hideSoftInput(activity, focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static void closeSoftKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(Context context, View view) {
        if (view == null) {
            return;
        }
        // The view takes focus first because the input method attaches to the focused view;
        // SHOW_IMPLICIT marks the request as not made directly by the user.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    //================================ activities ================================//

    /** The closing page fades out. */
    public static void finishAnim(Activity activity) {
        // overridePendingTransition applies to the transition just started, so this belongs right
        // after finish() or startActivity.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /** Before a page finishes: its keyboard and loading dialog go away. */
    public static void prepareFinish(Activity activity) {
        hideKeyboard(activity);
        dismissLoading();
    }

    public static void showToast(Context context, String message) {
        ToastUtils.getInstance(context).show(message);
    }

    //================================ settings ================================//

    public static SharedPreferences prefs(Context context) {
        // All the get and put helpers below go through this one MODE_PRIVATE file named app_prefs.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a following get
        // already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    //================================ locale and units ================================//

    public static Locale getLocale(Configuration configuration) {
        // From API 24 the configuration holds a locale list whose first entry is the primary
        // locale; older versions only have the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return configuration.getLocales().get(0);
        }
        return configuration.locale;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10 dp at
        // density 1.5 gives 15.5, which becomes 15, and 1 dp at 2.75 gives 3.25, which becomes 3.
        // A negative dp of -1 at density 2 gives -1.5, which truncates toward zero to -1.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    //================================ dates ================================//

    public static String getCurrentYear() {
        // Locale.CHINA fixes the digits and calendar whatever the device locale is, and a new
        // formatter per call means no formatter instance is shared between threads.
        return new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());
    }

    public static String getCurrentMonth() {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
    }

    /** Today as shown on the mood pages. */
    public static String getToday() {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date());
    }

    /** A creation time in Unix seconds, shown as "yyyy-MM-dd HH:mm". */
    public static String formatTime(long createAt) {
        // createAt is in seconds and Date takes milliseconds, so 90 becomes 90000. The product is
        // a long and the output uses the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(createAt * 1000));
    }

    public static int daysBetween(LocalDate start, LocalDate end) {
        // Counts whole days from start to end: 0 for the same day, negative when end comes before
        // start.
        return Days.daysBetween(start, end).getDays();
    }

    //================================ files ================================//

    /** Deletes a file, or a folder with everything in it. */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles returns null for a plain file or an unreadable folder, so only folders are
        // walked. Children are removed before their parent because a folder must be empty to be
        // deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    //================================ report sessions ================================//

    /** A new report session; the argument is a session to start from, none for a fresh one. */
    public static SessionConfig createSession(Object base) {
        // base is not read; every call returns a new default SessionConfig.
        return new SessionConfig();
    }

    /**
     * report later reads context, type and maxBytes from these fields, so this runs before any
     * report for the session.
     */
    public static void configure(Context context, SessionConfig config, String type, int intervalMs, int maxBytes, String version) {
        config.context = context;
        config.type = type;
        config.intervalMs = intervalMs;
        config.maxBytes = maxBytes;
        config.version = version;
    }

    /** Keeps an event report in the files of its type, unless it is larger than the session allows. */
    public static void report(String detail, byte[] payload, SessionConfig config) {
        // The size limit applies to the encoded record that config.reporter builds from detail and
        // payload, not to the raw payload.
        byte[] record = config.reporter.encode(detail, payload);
        if (record.length <= config.maxBytes) {
            // The file name is the current time in milliseconds, so two reports of one type within
            // the same millisecond get the same name.
            new FileStorage(config.context, config.type).write(String.valueOf(System.currentTimeMillis()), record);
        }
    }

    /**
     * Runs a session: its records wait in its storage for the upload server, which this build
     * has no address for, so nothing is sent. Returns how many records are waiting.
     */
    public static int execute(SessionConfig config) {
        return config.listener == null ? 0 : config.listener.pending().size();
    }

    public static UploadConfig createConfig(Object base) {
        // base is not read here either; each call returns a new default UploadConfig.
        return new UploadConfig();
    }

    public static void applyConfig(Context context, UploadConfig config, String type, int intervalMs, int maxBytes, String tag) {
        config.context = context;
        config.type = type;
        config.intervalMs = intervalMs;
        config.maxBytes = maxBytes;
        config.tag = tag;
    }

    /** Keeps a statistics record for the upload, unless it is larger than the config allows. */
    public static void saveRecord(String name, byte[] data, UploadConfig config) {
        // A null array is skipped as well as one over maxBytes; with maxBytes 0 only empty arrays
        // are kept. Records go under the type prefixed with "stat_", apart from report files of
        // the same type.
        if (data != null && data.length <= config.maxBytes) {
            new FileStorage(config.context, "stat_" + config.type).write(name, data);
        }
    }

    /** Starts a statistics config: its records wait for the upload server, so nothing is sent. */
    public static void initConfig(UploadConfig config) {
    }
}

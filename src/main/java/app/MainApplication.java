/*
 * Configures process-wide state when the app starts. A static initializer installs default
 * pull-to-refresh header and footer factories before any SmartRefreshLayout can be built.
 * attachBaseContext wraps the base context with the app locale. On Android 9 and later it also
 * gives WebView a per-process data directory suffix in every process other than the main one.
 * onCreate then publishes the instance, creates the AppLifecycle singleton once, hooks it to
 * process lifecycle events and starts JPush.
 */
package app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import androidx.lifecycle.ProcessLifecycleOwner;

import cn.jpush.android.api.JPushInterface;

import app.locale.LocaleWrapper;

import com.library.common.base.AppLifecycleManager$1;
import com.library.common.view.smart.MaterialHeader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import java.util.List;

import ui.AppLifecycle;

public class MainApplication extends Application {

    /**
     * Assigned in onCreate, so it is null before that callback has run.
     */
    public static MainApplication instance;

    static {
        // Runs once when the class loads, before any layout is inflated, so every
        // SmartRefreshLayout without its own header gets a MaterialHeader.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new MaterialHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            @NonNull
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                ClassicsFooter footer = new ClassicsFooter(context).setDrawableSize(20);
                // A finish duration of zero drops the pause after loading ends, so the footer
                // resets immediately.
                footer.setFinishDuration(0);
                return footer;
            }
        });
    }

    @Override
    public void attachBaseContext(Context base) {
        //设置语言
        super.attachBaseContext(LocaleWrapper.wrapContext(base));
        //非主进程为 WebView 设置独立的数据目录后缀
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Falls back to Application.getProcessName() if the lookup throws or no running
            // process has this pid, so the suffix call below never runs with null.
            String processName = null;
            try {
                ActivityManager activityManager = (ActivityManager) base.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> info = activityManager.getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo processInfo : info) {
                    if (processInfo.pid == Process.myPid()) {
                        processName = processInfo.processName;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (processName == null) {
                processName = Application.getProcessName();
            }
            // The main process is named after the package and keeps WebView's default directory.
            // On Android 9 and later WebView will not share one data directory across processes,
            // so every other process gets its own suffix. The suffix must be set before any
            // WebView is used in the process, which is why this runs so early.
            if (processName != null && !base.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //懒加载生命周期管理单例
        if (AppLifecycle.instance == null) {
            // The outer check skips locking once the singleton exists. The inner check stops two
            // threads that both saw null from creating two instances.
            synchronized (AppLifecycle.class) {
                if (AppLifecycle.instance == null) {
                    AppLifecycle.instance = new AppLifecycle();
                }
            }
        }
        AppLifecycle appLifecycle = AppLifecycle.instance;
        // ProcessLifecycleOwner reports app-wide start and stop events rather than per-activity
        // ones, so the observer sees the whole app moving between foreground and background.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleManager$1(appLifecycle));

        // onCreate runs in every process of the app, so push is initialised in each one, with SDK
        // debug logging turned off first.
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }

}

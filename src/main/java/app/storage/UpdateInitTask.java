/*
 * Builds an upload configuration, fills in an uploader, a one-hour interval, a default key and a
 * LocationTask where they are missing, then passes the result to ActivityUtils.initConfig. Any
 * exception is reported to ErrorReporter instead of escaping the runnable.
 */
package app.storage;

import android.content.Context;
import android.text.TextUtils;

import app.utils.ActivityUtils;

public final class UpdateInitTask implements Runnable {
    public final Context context;

    public UpdateInitTask(Context context) {
        this.context = context;
    }

    public final void run() {
        try {
            // 配置日志处理类
            UploadConfig config = ActivityUtils.createConfig(null);
            ActivityUtils.applyConfig(context, config, "e", 1000, 307200, "2");
            if (config.uploader == null) {
                // 配置传输类
                config.uploader = new StatUploadClient(new HttpTransport(context, new RetryPolicy(new JsonSerializer(new DataEncoder()))));
            }
            // 60 * 60 * 1000 = 3,600,000 ms; always set, replacing any earlier value, and passed
            // to the LocationTask created below.
            config.intervalMs = 60 * 60 * 1000;// 上传频率
            if (TextUtils.isEmpty(config.key)) {
                config.key = "cKey";
            }
            // The LocationTask is built from the interval and key set just above, so those steps
            // must come first.
            if (config.locationTask == null) {
                config.locationTask = new LocationTask(context, config.intervalMs, config.key, new UpdatePolicy(30, config.tag, new StatConfig(context, false, 20 * 1024, 20 * 1024, "staticUpdate")));
            }
            ActivityUtils.initConfig(config);
        } catch (Throwable exception) {
            ErrorReporter.report(exception, "stm", "usd");
        }
    }

}

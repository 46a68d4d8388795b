/*
 * Sets up and runs one offline upload session. run configures a session config under key "f" with
 * PerfConfig.intervalMs, then sets its interval to 14400000 ms. It fills in a request strategy and
 * the key name "fKey" only when configure left them unset. It then attaches a FileSession backed
 * by an OfflineCache sized from PerfConfig and executes it. PerfConfig is read when run executes,
 * so applyConfig calls made before then take effect. Any failure is logged and swallowed.
 */
package app.report2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.utils.ActivityUtils;

public final class OfflineInitTask implements Runnable {
    public final Context context;

    public OfflineInitTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            SessionConfig sessionConfig = ActivityUtils.createSession(null);
            ActivityUtils.configure(context, sessionConfig, "f", PerfConfig.intervalMs, 2097152, "6");
            sessionConfig.intervalMs = 14400000;

            if (sessionConfig.strategy == null) {
                Crypto crypto = new Crypto(new Signer(new Serializer()));
                // The first request argument is a new string decoded with the platform charset
                // from ten random bytes.
                RequestConfig requestConfig = new RequestConfig(context, new Formatter(), crypto,
                    new String(RandomUtils.randomBytes(10)),
                    SystemUtils.getDeviceId(context),
                    PhoneUtils.getImei(context),
                    PhoneUtils.getOsInfo(context),
                    PhoneUtils.getLocale(context),
                    PhoneUtils.fallbackLocale,
                    Build.MANUFACTURER, Build.DEVICE,
                    PhoneUtils.getMccMnc(context),
                    SystemUtils.getPackageVersion(context),
                    Build.MODEL,
                    SystemUtils.getAppVersion(context),
                    SystemUtils.getAppName(context));
                sessionConfig.strategy = new Request(requestConfig);
            }

            if (TextUtils.isEmpty(sessionConfig.keyName)) {
                sessionConfig.keyName = "fKey";
            }

            // PerfConfig sizes are multiplied by 1024 here, so the defaults peakBatchSize 10 and
            // batchSize 20 give 10240 and 20480.
            OfflineCache offlineCache = new OfflineCache(context, PerfConfig.debugEnabled,
                PerfConfig.peakBatchSize * 1024, PerfConfig.batchSize * 1024, "offLocKey");
            sessionConfig.listener = new FileSession(context, sessionConfig.intervalMs,
                sessionConfig.keyName, offlineCache);
            ActivityUtils.execute(sessionConfig);
        } catch (Throwable e) {
            Worker.logError(e, "ofm", "uold");
        }
    }
}

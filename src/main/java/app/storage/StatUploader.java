/*
 * Stores payload bytes as a record through an upload configuration from ActivityUtils. uploadAsync
 * builds the payload on ErrorReporter's executor and passes it to writeRecord while holding the
 * StatUploader class lock, so records are written one at a time. Failures are reported to
 * ErrorReporter rather than thrown.
 */
package app.storage;

import android.content.Context;

import app.utils.ActivityUtils;

import java.io.IOException;
import java.util.Random;

public class StatUploader {
    public static void writeRecord(Context context, byte[] data) throws IOException {
        // 配置日志上传
         UploadConfig config = ActivityUtils.createConfig(null);
        ActivityUtils.applyConfig(context, config, "e", 1000, 307200, "2");
        // 配置日志客户端
        if (config.requestClient == null) {
            // A client is supplied only when the configuration has none.
            config.requestClient = new RequestClient();
        }
        // 记录日志
        String name = Integer.toString(new Random().nextInt(100)) +Long.toString(System.nanoTime());
        try {
            ActivityUtils.saveRecord(name, data, config);
        } catch (Throwable exception) {
            ErrorReporter.report(exception, "stm", "wts");
        }
    }


    public static synchronized void uploadAsync(final PayloadBuilder payload, final Context context) {
        ErrorReporter.executor().submit(new Runnable() {
            public void run() {
                try {
                    synchronized (StatUploader.class) {
                        // The payload is built inside the lock, so its timestamp and the write
                        // happen together.
                        StatUploader.writeRecord(context, payload.buildPayload());
                    }
                } catch (Throwable exception) {
                    ErrorReporter.report(exception, "stm", "as");
                }
            }
        });
    }
}

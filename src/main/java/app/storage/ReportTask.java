/*
 * Runnable that hands its context to DeviceInfo.report, so reporting can run on any thread.
 */
package app.storage;

import android.content.Context;

/**
 *数据上报
 */
public final class ReportTask implements Runnable {
    public final Context context;

    public ReportTask(Context context) {
        this.context = context;
    }

    public final void run() {
        DeviceInfo.report(context);
    }
}

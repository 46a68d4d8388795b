/*
 * Holds global upload settings and updates them together under the class lock.
 */
package app.report2;

public class PerfConfig {
    public static int intervalMs = 1000;
    public static boolean debugEnabled = false;
    public static int peakBatchSize = 10;
    public static int batchSize = 20;

    /**
     * Sizes below 10 or above 100 fall back to 20. peakBatchSize only grows: it becomes a fifth of
     * the batch size when that is larger. For example, 60 raises it to 12, while 40 leaves it at
     * 10.
     */
    synchronized public static void applyConfig(int intervalMs, boolean debugEnabled, int batchSize) {
        PerfConfig.intervalMs = intervalMs;
        PerfConfig.debugEnabled = debugEnabled;
        int size = batchSize;
        if (batchSize < 10 || batchSize > 100) {
            size = 20;
        }
        PerfConfig.batchSize = size;
        if (size / 5 > peakBatchSize) {
            peakBatchSize = PerfConfig.batchSize / 5;
        }
    }
}

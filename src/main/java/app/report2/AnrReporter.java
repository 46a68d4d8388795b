/*
 * Finds ANR stack traces that involve a known SDK, uploads them with device and network details,
 * and schedules periodic uploads through two cached file-backed sessions. scanAnrTraces loads the
 * SDK descriptions and reads the main-thread block of the trace file into a ten-line ring buffer
 * held in static fields. It then hands the joined lines to reportEvent. reportEvent builds a body
 * of quoted key/value pairs, compresses the detail, picks a report type from the event code and
 * passes both to ActivityUtils.report. initHSession and initGSession reuse or recreate a weakly
 * held session and queue submitAsync, which configures and runs a session under a class-wide lock.
 */
package app.report2;

import android.content.Context;
import android.os.Build;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.utils.ActivityUtils;
import util.ShareUtils;

public class AnrReporter {
    public static boolean enabled = true;

    /**
     * Ring buffer state for scanAnrTraces. writeIndex is the next slot to write and wraps to 0
     * after slot 9, so once the scan ends it points at the oldest buffered line.
     */
    public static int writeIndex = 0;
    public static String[] recentLines = new String[10];
    /**
     * Set once a main-thread line matches a loaded SDK's packages. From then on matchedLines
     * counts the lines read after the match, and the scan stops at 5.
     */
    public static boolean found = false;
    public static int matchedLines = 0;
    /**
     * The SDK whose packages matched; a report is sent only when this is non-null.
     */
    public static SdkInfo matchedInfo;

    /**
     * Weakly held, so the collector may clear them; the init methods rebuild a session whenever
     * get() returns null.
     */
    public static WeakReference<Session> sessionRef = null;
    public static WeakReference<Session> fallbackSessionRef = null;

    /**
     * Scans the ANR trace file for the "main" thread block and keeps a 10-line window around the
     * first line that matches a known SDK's packages. It reports only when such a line was found.
     * The buffer, index and match state are static and are reset at the start of each call.
     */
    public static void scanAnrTraces(final Context context) {
        writeIndex = 0;
        recentLines = new String[10];
        found = false;
        matchedLines = 0;
        matchedInfo = null;
        // Without any SDK descriptions nothing can match, so the trace file is never opened.
        List<SdkInfo> sdks = SdkUtils.loadSdks(context);
        if (sdks == null || sdks.size() == 0) return;
        InputStream inputStream = null;
        TraceReader traceReader = null;
        String traceContent = null;
        try {
            File traceFile = new File("/data/anr/traces.txt");
            if (traceFile.exists()) {
                inputStream = new FileInputStream(traceFile);
                int availableBytes = inputStream.available();
                // Keeps only the last 1024000 bytes of a larger file. For example, with 1500000
                // bytes available the first 476000 are skipped, so the newest traces are read.
                if (availableBytes > 1024000) inputStream.skip(availableBytes - 1024000);
                traceReader = new TraceReader(inputStream, Encodings.utf8);
                boolean inMainThread = false;
                // The loop has no end condition of its own: it stops at the blank line after the
                // main thread block, once enough lines follow a match, or when a read throws into
                // the handlers below.
                while (true) {
                    String line = traceReader.readLine().trim();
                    // A line containing "pid" starts a process dump. Lines are skipped up to the
                    // "main" thread header, which becomes the first buffered line; the lines read
                    // in this inner loop are not trimmed.
                    if (line.contains("pid")) {
                        while (!line.startsWith("\"main\"")) {
                            line = traceReader.readLine();
                        }
                        inMainThread = true;
                    }
                    // A blank line after the main header closes that thread's block, so frames of
                    // other threads are not buffered.
                    if (line.equals("") && inMainThread) break;
                    if (inMainThread) {
                        try {
                            // Wraps the write position so the array holds the ten most recent
                            // lines: the eleventh line overwrites slot 0.
                            if (writeIndex > (recentLines.length - 1)) {
                                writeIndex = 0;
                            }
                            recentLines[writeIndex] = line;
                            writeIndex++;
                        } catch (Throwable e) {
                            Worker.logError(e, "alg", "aDa");
                        }
                        // Checked after storing and before counting. After a match, the buffer
                        // therefore ends with the matching line and the six lines read after it,
                        // plus up to three earlier lines.
                        if (matchedLines == 5) break;
                        if (!found) {
                            // Takes the first SDK, in list order, whose packages match the line.
                            for (SdkInfo sdk : sdks) {
                                found = SdkUtils.matchesSdk(sdk.getSdkPackages(), line);
                                if (found) {
                                    matchedInfo = sdk;
                                    break;
                                }
                            }
                        } else {
                            matchedLines++;
                        }
                    }
                }
            } else {
                return;
            }
        } catch (EOFException e) {
            // ignore
        } catch (FileNotFoundException e) {
            // ignore
        } catch (Throwable e2) {
            Worker.logError(e2, "alg", "getA");
        } finally {
            if (traceReader != null) {
                try {
                    traceReader.close();
                } catch (Throwable e3) {
                    Worker.logError(e3, "alg", "getA");
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable e4) {
                    Worker.logError(e4, "alg", "getA");
                }
            }
        }
        // Joins the ring in age order: slots from writeIndex to the end first, then slots 0 up to
        // writeIndex. For example, with writeIndex 3 the order is slots 3..9, then 0..2. Lines are
        // concatenated without separators.
        if (found) {
            StringBuilder traceBuilder = new StringBuilder();
            try {
                for (int i = writeIndex; i < recentLines.length && i <= (recentLines.length - 1); i++) {
                    traceBuilder.append(recentLines[i]);
                }
                for (int j = 0; j < writeIndex; j++) {
                    traceBuilder.append(recentLines[j]);
                }
            } catch (Throwable e) {
                Worker.logError(e, "alg", "gLI");
            }
            traceContent = traceBuilder.toString();
        }
        // Event type 2 becomes report type "d" in reportEvent.
        if (traceContent != null && !"".equals(traceContent) && matchedInfo != null) {
            reportEvent(context, matchedInfo, 2, "ANR", traceContent);
        }
    }

    /**
     * Builds the event body and sends it. The body is a run of "key":"value" pairs without outer
     * braces: the device and SDK fields come first, followed by timestamp, event type, class name
     * and detail. Each device lookup falls back to a default (an empty string or -1) when it
     * throws. Only eventType 0, 1 and 2 are sent, as report types "c", "b" and "d"; any other
     * value returns without sending.
     */
    public static void reportEvent(final Context context, SdkInfo sdkInfo, int eventType, String classname, String detail) {
        long timestampMillis = System.currentTimeMillis();
        String formattedTime = null;
        try {
            formattedTime = new SimpleDateFormat("yyyyMMdd HH:mm:ss:SSS", Locale.CHINA).format(new Date(timestampMillis));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        StringBuilder leadBuilder = new StringBuilder();
        try {
            String simState = "";
            try { simState = PhoneUtils.getSimState(context); } catch (Throwable e) { e.printStackTrace(); }
            leadBuilder.append("\"sim\":\"");
            leadBuilder.append(simState);
            leadBuilder.append("\",");
            leadBuilder.append("\"sdkversion\":\"");
            leadBuilder.append(sdkInfo.getSdkVersion());
            leadBuilder.append("\",");
            leadBuilder.append("\"product\":\"");
            leadBuilder.append(sdkInfo.getProduct());
            leadBuilder.append("\",");
            leadBuilder.append("\"ed\":\"");
            leadBuilder.append(sdkInfo.getEdition());
            leadBuilder.append("\",");
            leadBuilder.append("\"nt\":\"");
            int networkType = -1;
            try { networkType = PhoneUtils.getNetworkType(context); } catch (Throwable e) { e.printStackTrace(); }
            leadBuilder.append(networkType);
            leadBuilder.append("\",");
            leadBuilder.append("\"np\":\"");
            String operatorName = "";
            try { operatorName = PhoneUtils.getOperatorName(context); } catch (Throwable e) { e.printStackTrace(); }
            leadBuilder.append(operatorName);
            leadBuilder.append("\",");
            leadBuilder.append("\"mnc\":\"");
            String mnc = "";
            // The MNC is read only below API level 29. From an MCC+MNC string of at least five
            // characters it keeps the characters at index 3 and 4, for example "12345" gives "45".
            // Otherwise it stays empty.
            if (Build.VERSION.SDK_INT < 29) {
                try {
                    String mccMnc = PhoneUtils.getMccMnc(context);
                    if (mccMnc != null && mccMnc.length() >= 5) {
                        mnc = mccMnc.substring(3, 5);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            leadBuilder.append(mnc);
            leadBuilder.append("\",");
            leadBuilder.append("\"ant\":\"");
            int antennaType = -1;
            try { antennaType = PhoneUtils.getCarrierType(context); } catch (Throwable e) { e.printStackTrace(); }
            leadBuilder.append(antennaType);
            leadBuilder.append("\"");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        String deviceInfo = leadBuilder.toString();
        try { SystemUtils.prepare(context); } catch (Throwable e) { e.printStackTrace(); }
        String payload = new StringBuffer()
                .append(deviceInfo)
                .append(",\"timestamp\":\"").append(formattedTime)
                .append("\",\"et\":\"").append(eventType)
                .append("\",\"classname\":\"").append(classname)
                .append("\",")
                .append("\"detail\":\"").append(detail)
                .append("\"")
                .toString();
        if (payload != null && !"".equals(payload)) {
            byte[] compressed = new byte[0];
            // Only detail is compressed and encoded, and it goes in as the first argument to
            // report. The full body is wrapped separately and goes in as the second.
            try { compressed = ShareUtils.compress(detail); } catch (Throwable e) { e.printStackTrace(); }
            String encoded = null;
            try { encoded = StringUtils.toText(compressed); } catch (Throwable e) { e.printStackTrace(); }
            String reportType = null;
            if (eventType == 1) reportType = "b";
            else if (eventType == 2) reportType = "d";
            else if (eventType == 0) reportType = "c";
            else return;
            // A new session config is made on each call and configured under the chosen report
            // type. The default reporter chain is set only when configure left none.
            SessionConfig sessionConfig = ActivityUtils.createSession(null);
            ActivityUtils.configure(context, sessionConfig, reportType, 1000, 40960, "1");
            if (sessionConfig.reporter == null) {
                sessionConfig.reporter = new Codec(new Crypto(new Signer(new Serializer())));
            }
            try {
                // Newlines become <br/> so the multi-line trace stays on one line inside the
                // quoted detail value.
                payload = payload.replaceAll("\n", "<br/>");
                byte[] obfuscated = StringUtils.wrap(payload);
                // Send failures are swallowed, so the caller gets no signal about delivery.
                ActivityUtils.report(encoded, obfuscated, sessionConfig);
            } catch (Throwable e) { /* ignore */ }
        }
    }

    /**
     * True only for a non-null SdkInfo whose status is 1, the value its constructor sets.
     */
    public static boolean isStandard(SdkInfo info) {
        return info != null && info.status == 1;
    }

    /**
     * Queues one upload pass for the given session on the shared worker executor. Synchronizing on
     * the class means passes started by initHSession and initGSession never run at the same time.
     * The session becomes the config's listener and the pass interval is set to 3600000 ms. Errors
     * are logged, not thrown.
     */
    public static void submitAsync(final Context context, final Session session, final String key) {
        Worker.executor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (AnrReporter.class) {
                        SessionConfig config = ActivityUtils.createSession(null);
                        ActivityUtils.configure(context, config, key, 1000, 40960, "1");
                        config.listener = session;
                        if (config.strategy == null) {
                            // Built only when configure left no strategy. It is made from the
                            // fixed string argument followed by device id, IMEI, package version,
                            // model, app name, app version and OS release.
                            config.strategy = new Request(new RequestConfig(context, new Formatter(), new Crypto(new Signer(new Serializer())),
                                "EImtleSI6IiVzIiwicGxhdGZvcm0iOiJhbmRyb2lkIiwiZGl1IjoiJXMiLCJwa2ciOiIlcyIsIm1vZGVsIjoiJXMiLCJhcHBuYW1lIjoiJXMiLCJhcHB2ZXJzaW9uIjoiJXMiLCJzeXN2ZXJzaW9uIjoiJXMiLA=",
                                SystemUtils.getDeviceId(context), PhoneUtils.getImei(context), SystemUtils.getPackageVersion(context),
                                Build.MODEL, SystemUtils.getAppName(context), SystemUtils.getAppVersion(context), Build.VERSION.RELEASE));
                        }
                        config.intervalMs = 3600000;
                        ActivityUtils.execute(config);
                    }
                } catch (Throwable e) {
                    Worker.logError(e, "lg", "pul");
                }
            }
        });
    }

    /**
     * Reuses the cached "hKey" session unless it was never made or has been cleared, then queues
     * an upload pass with report key "d".
     */
    public static void initHSession(final Context context) {
        if (sessionRef == null || sessionRef.get() == null) {
            sessionRef = new WeakReference<Session>(new FileSession(context, 3600000, "hKey", new FileStorage(context)));
        }
        submitAsync(context, sessionRef.get(), "d");
    }

    /**
     * Same as initHSession, but for the "gKey" session and report key "b".
     */
    public static void initGSession(final Context context) {
        if (fallbackSessionRef == null || fallbackSessionRef.get() == null) {
            fallbackSessionRef = new WeakReference<Session>(new FileSession(context, 3600000, "gKey", new FileStorage(context)));
        }
        submitAsync(context, fallbackSessionRef.get(), "b");
    }
}

/*
 * Stand-in for the JPush SDK's JPushInterface (push service, not served by Maven Central).
 * init() registers with no server: it hands the app's own JPushMessageReceiver (the manifest
 * receiver of ACTION_RECEIVE) a local registration id and the connected state, as the SDK would.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_RECEIVE = "cn.jpush.android.intent.RECEIVER_MESSAGE";
    public static final String EXTRA_KIND = "cn.jpush.android.KIND";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    static boolean debugMode;
    static String registrationId;

    public static void setDebugMode(boolean debug) {
        // This only stores the flag, which nothing in this stub reads, whereas the SDK's
        // setDebugMode turns on its debug logging.
        debugMode = debug;
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
        }
        app.sendBroadcast(new Intent(ACTION_RECEIVE).setPackage(app.getPackageName())
                .putExtra(EXTRA_KIND, "register").putExtra(EXTRA_REGISTRATION_ID, registrationId));
        app.sendBroadcast(new Intent(ACTION_RECEIVE).setPackage(app.getPackageName())
                .putExtra(EXTRA_KIND, "connected"));
    }

    public static String getRegistrationID(Context context) {
        return registrationId;
    }
}

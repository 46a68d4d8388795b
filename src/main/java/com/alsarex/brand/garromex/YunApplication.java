/*
 * Starts the Sensors Data analytics SDK when the application is created, then registers super
 * properties that the SDK attaches to later events, and reports an app install event. The start
 * call has to run before the sharedInstance calls below. The other lifecycle overrides only
 * delegate to the parent class.
 */
package com.alsarex.brand.garromex;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import app.MainApplication;

import app.user.UserStore;

import me.jessyan.autosize.R;

import org.json.JSONObject;

public class YunApplication extends MainApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        final SAConfigOptions configOptions = new SAConfigOptions("https://tracking.example/sa?project=app");
        configOptions.setAutoTrackEventType(11).enableJavaScriptBridge(true).enableTrackAppCrash().enableTrackPush(true);
        // The interval is in milliseconds, so 30 * 1000 gives a 30 second flush.
        configOptions.setFlushInterval(30 * 1000);
        configOptions.enableLog(false);
        SensorsDataAPI.startWithConfigOptions(this, configOptions);
        try {
            JSONObject propertie = new JSONObject();
            propertie.put("pid", getString(R.string.app_name));
            propertie.put("platform_type", "APP");
            // This is read once at startup, so it records the login state at launch only.
            propertie.put("is_login", UserStore.getInstance().isLoggedIn());
            propertie.put("DownloadChannel", "vivo");
            SensorsDataAPI.sharedInstance().registerSuperProperties(propertie);
        } catch (Exception e) {
            // A failure here is only logged, and install tracking below still runs.
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().trackAppInstall();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}

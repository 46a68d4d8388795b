/*
 * Checks what the app's onCreate leaves behind once Robolectric has created the test application:
 * the app is set as MainApplication.instance, AppLifecycle.instance exists, Sensors Analytics has
 * its server URL, flush interval and super properties, and SmartRefreshLayout gets its header and
 * footer from global defaults.
 */
package com.alsarex.brand.garromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.library.common.view.smart.MaterialHeader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.MainApplication;
import ui.AppLifecycle;

@RunWith(RobolectricTestRunner.class)
public class YunApplicationTest {

    @Test
    public void onCreateSetsUpAnalyticsLifecycleAndRefreshDefaults() throws Exception {
        // The cast only works if Robolectric is set up to build YunApplication as the application.
        YunApplication app = (YunApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MainApplication.instance);
        assertTrue(AppLifecycle.instance != null);

        SensorsDataAPI analytics = SensorsDataAPI.sharedInstance();
        assertEquals("https://tracking.example/sa?project=app", analytics.getServerUrl());
        assertEquals(30 * 1000, analytics.getFlushInterval());
        // The SDK registers super properties on its own worker thread.
        JSONObject properties = analytics.getSuperProperties();
        // Polls at most 100 times, 50 ms apart, so the wait tops out at about 5 seconds before the
        // asserts run.
        for (int i = 0; i < 100 && !properties.has("platform_type"); i++) {
            Thread.sleep(50);
            properties = analytics.getSuperProperties();
        }
        assertEquals("APP", properties.getString("platform_type"));
        assertEquals("vivo", properties.getString("DownloadChannel"));
        assertEquals(false, properties.getBoolean("is_login"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        activity.setContentView(layout);
        // The layout has no header or footer of its own, so the checks below expect the ones
        // supplied by the app's global defaults.
        layout.autoRefresh();
        assertTrue(layout.getRefreshHeader() instanceof MaterialHeader);
        assertTrue(layout.getRefreshFooter() instanceof ClassicsFooter);
    }
}

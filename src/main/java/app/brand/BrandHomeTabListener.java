/*
 * Reports a tab-click analytics event for the brand home screen each time a tab is chosen.
 * onTabSelected reads the tab text and the activity's current brandInfo and builds a JSONObject of
 * event properties. It then takes the previous activity from the ActivityManager stack and passes
 * it all to AppHelpers.trackEvent before calling SensorsDataAutoTrackHelper. Unselecting or
 * reselecting a tab does nothing.
 */
package app.brand;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.brand.garromex.entity.SdpBrandBean;
import com.alsarex.brand.garromex.find.shuadapai.SdpBrandHomeActivity;

import java.util.Stack;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.utils.sdk.AppHelpers;
import ui.ActivityManager;

/**
 * 切换监听器
 */
public final class BrandHomeTabListener implements TabLayout.OnTabSelectedListener {

    /**
     * Held so each click reads the brandInfo that is current at that moment rather than one
     * captured when the listener was made.
     */
    public final SdpBrandHomeActivity activity;

    public BrandHomeTabListener(SdpBrandHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onTabSelected(@Nullable TabLayout.Tab tab) {
        try {
            // A null tab or null tab text becomes the literal text "null" through String.valueOf,
            // not an empty string.
            String tab1Name = String.valueOf(tab != null ? tab.getText() : null);
            SdpBrandBean brand = activity.brandInfo;
            JSONObject properties = AppHelpers.newJsonPair(
                    "business", "发现"
            );
            // A missing brand gives "耍大牌品牌主页/null/", because StringBuilder appends null as "null".
            properties.put("$url", AppHelpers.builderOf("耍大牌品牌主页/")
                    .append(brand != null ? brand.branch_id : null).append('/').toString());
            properties.put("tab1_name", tab1Name);
            // With org.json, putting a null value removes the key, so a missing brand or a null
            // brand name leaves no brand entry at all.
            properties.put("brand", brand != null ? brand.name : null);

            ActivityManager manager = AppHelpers.putAndGetSession(properties, "brand_id",
                    brand != null ? brand.branch_id : null, "ActivityManager.getInstance()");
            Stack<Activity> activityStack = manager.activityStack;
            String className;
            // The previous activity is the second one from the top, so at least two entries are
            // needed; otherwise an empty name is used.
            if (activityStack != null && activityStack.size() > 1) {
                className = ((Activity) AppHelpers.stackElementFromEnd(manager.activityStack, -2)).getClass()
                        .getSimpleName();
            } else {
                className = "";
            }
            AppHelpers.trackEvent(className, "ActivityManager.getInstance().upperActivity", properties,
                    "upperLevel_url", className, "TabClick", properties);
            // Runs only after trackEvent returns normally; an exception in any earlier step skips
            // it.
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
        } catch (Throwable undeclared$) {
            // Any exception, including JSONException from put, is thrown on without being wrapped
            // or declared.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * No event is sent when a tab loses selection or is picked again.
     */
    @Override
    public void onTabUnselected(@Nullable TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(@Nullable TabLayout.Tab tab) {
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception pass through without being declared.
        throw (T) thrown;
    }
}

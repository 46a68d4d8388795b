/*
 * Records a tab-click analytics event when a store tab is selected. It builds properties with the
 * business and page url, adds the tab name, and sends a TabClick event. The event also carries the
 * simple class name of an earlier activity on the app's activity stack as the upper-level page.
 */
package app.store;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Stack;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.utils.sdk.AppHelpers;
import ui.ActivityManager;

/**
 * 切换监听器
 */
public final class StoreTabListener implements TabLayout.OnTabSelectedListener {
    @Override
    @SensorsDataInstrumented
    public void onTabSelected(@Nullable TabLayout.Tab tab) {
        // A null tab makes this the text "null", because String.valueOf receives a null reference.
        String tab1Name = String.valueOf(tab != null ? tab.getText() : null);
        JSONObject properties = AppHelpers.newJsonQuad(
                "business", "发现",
                "$url", "发现/士多店/"
        );
        ActivityManager manager = AppHelpers.putAndGetSession(properties, "tab1_name", tab1Name,
                "ActivityManager.getInstance()");
        Stack<Activity> activityStack = manager.activityStack;
        String className;
        // The size check guarantees at least two entries before an offset of -2 from the end is
        // read. With no stack, or with zero or one activity, the upper-level name is an empty
        // string.
        if (activityStack != null && activityStack.size() > 1) {
            className = ((Activity) AppHelpers.stackElementFromEnd(manager.activityStack, -2)).getClass().getSimpleName();
        } else {
            className = "";
        }
        AppHelpers.trackEvent(className, "ActivityManager.getInstance().upperActivity", properties,
                "upperLevel_url", className, "TabClick", properties);
        // The SDK's own tab tracking runs after the custom event has been sent.
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }


    /**
     * Only a new selection is tracked; the unselect and reselect callbacks do nothing.
     */
    @Override
    public void onTabUnselected(@Nullable TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(@Nullable TabLayout.Tab tab) {

    }
}

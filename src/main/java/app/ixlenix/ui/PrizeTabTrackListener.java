/*
 * Sends a tab click event when a tab becomes selected; reselecting or unselecting a tab sends
 * nothing.
 */
package app.ixlenix.ui;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.utils.sdk.AppHelpers;
import ui.ActivityManager;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Tab选中时上报点击埋点
 */
public final class PrizeTabTrackListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabReselected(@Nullable TabLayout.Tab paramTab) {
        // 当一个Tab被重新选中时调用，这里什么也不做
    }

    @Override
    public void onTabUnselected(@Nullable TabLayout.Tab paramTab) {
        // 当一个Tab被取消选中时调用，这里什么也不做
    }

    @Override
    @SensorsDataInstrumented
    public void onTabSelected(@Nullable TabLayout.Tab paramTab) {
        // 当一个Tab被选中时调用，上报Tab点击事件
        String str1 = String.valueOf(paramTab != null ? paramTab.getText() : null);
        // String.valueOf makes a null tab or null text into the string "null", and that string is
        // stored as tab1_name.
        JSONObject local = AppHelpers.newJsonQuad("business","个人中心","$url","个人中心/首页/");
        ActivityManager localActivityManager = AppHelpers.putAndGetSession(local,"tab1_name",str1,"ActivityManager.getInstance()");
        String str2 = "";
        // With two or more screens on the stack, the entry taken at offset -2 from the end names
        // the upper-level page; str1 is reused for it only after tab1_name is stored, and
        // otherwise str2 stays empty.
        if ((localActivityManager.activityStack != null) && (localActivityManager.activityStack.size() > 1)) {
            str1 = AppHelpers.stackElementFromEnd(localActivityManager.activityStack, -2).getClass().getSimpleName();
            str2 = str1;
        }
        AppHelpers.trackEvent(str2, "ActivityManager.getInstance().upperActivity", local,"upperLevel_url",str2,"TabClick", local);
        // Also hands the selected tab to the analytics auto-track helper, separate from the custom
        // event above.
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, paramTab);
    }
}

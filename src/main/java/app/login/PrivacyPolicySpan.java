/*
 * Clickable text span for the login screen that opens the personal-information page in
 * CommonWebViewActivity and draws as plain black text with no underline.
 */
package app.login;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.brand.garromex.login.LoginActivity;
import com.alsarex.brand.garromex.main.CommonWebViewActivity;

import org.jetbrains.annotations.NotNull;

public final class PrivacyPolicySpan extends ClickableSpan {
    public final LoginActivity activity;

    public PrivacyPolicySpan(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(@NotNull View view) {
        LoginActivity loginActivity = this.activity;
        // The page is opened first, and the click is reported to Sensors auto-tracking afterwards.
        CommonWebViewActivity.Companion.start(loginActivity, "https://app.example/register/personal_information.html");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void updateDrawState(@NotNull TextPaint textPaint) {
        // super applies the default link color and underline; the two lines after it override
        // both, so they must stay after this call.
        super.updateDrawState(textPaint);
        textPaint.setColor(Color.parseColor("#000000"));
        textPaint.setUnderlineText(false);
    }
}

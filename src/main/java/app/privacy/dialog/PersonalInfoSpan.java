/*
 * Clickable span, set by the privacy dialog, that opens the personal-information web page in the
 * shared web-view activity through the dialog's context.
 */
package app.privacy.dialog;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.brand.garromex.main.CommonWebViewActivity;
import com.alsarex.cn.brand_union.R;

public class PersonalInfoSpan extends ClickableSpan {
    public final PrivacyDialog dialog;

    public PersonalInfoSpan(PrivacyDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View widget) {
        CommonWebViewActivity.Companion.start(dialog.getContext(), "https://app.portal.example/register/personal_information.html");
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ContextCompat.getColor(dialog.getContext(), R.color.black1));
        ds.setUnderlineText(false);
    }
}

/*
 * Drives VerificationCodeView through its first six children, which must be EditTexts in order.
 * Filling five boxes moves focus to the sixth without finishing. The sixth digit reports the whole
 * code through onCodeFinished. Clearing that box then reports the shorter code through
 * onCodeChanged.
 */
package com.alsarex.brand.garromex.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerificationCodeViewTest {

    @Test
    public void typingSixDigitsFinishesTheCodeAndAnEditReopensIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VerificationCodeView view = new VerificationCodeView(activity);
        activity.setContentView(view);
        // One-element arrays let the anonymous listener store results, because captured locals
        // must be effectively final.
        final String[] finished = {null};
        final String[] changed = {null};
        view.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onCodeFinished(View v, String code) {
                finished[0] = code;
            }

            @Override
            public void onCodeChanged(View v, String code) {
                changed[0] = code;
            }
        });

        for (int i = 0; i < 5; i++) {
            ((EditText) view.getChildAt(i)).setText(String.valueOf(i + 1));
        }
        // Five of six digits is not a finished code, so the finish callback must not have fired
        // yet.
        assertNull(finished[0]);
        assertTrue(view.getChildAt(5).hasFocus());
        ((EditText) view.getChildAt(5)).setText("6");
        assertEquals("123456", finished[0]);

        ((EditText) view.getChildAt(5)).setText("");
        assertEquals("12345", changed[0]);
    }
}

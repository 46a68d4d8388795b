/*
 * Input filter that rejects a single space, a newline, or any input that would push source plus
 * the current text past 13 characters.
 */
package app.report;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.alsarex.brand.garromex.component.ZPhoneEditText;

public final class PhoneInputFilter implements InputFilter {
    public static final PhoneInputFilter INSTANCE = new PhoneInputFilter();

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int initialValue = ZPhoneEditText.INITIAL_VALUE;
        boolean allDigits = source.length() + (TextUtils.isEmpty(dest) ? 0 : dest.length()) <= 13;
        // Null keeps the input as typed, and an empty replacement drops it. dest counts the whole
        // current text, including any selection being replaced, so 12 existing plus 2 typed gives
        // 14 and is dropped.
        return !" ".equals(source.toString()) && !source.toString().contentEquals("\n") && allDigits ? null : "";
    }
}

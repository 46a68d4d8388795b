/*
 * An edit text that formats a phone number as "xxx xxxx xxxx" by inserting spaces, and puts the
 * cursor back near the edit. Every constructor calls setupInput, which installs the phone input
 * filter and registers the view as its own text watcher. Each change rebuilds the text. The
 * setText call fires the change logic again, but that pass finds the text already formatted and
 * stops.
 */
package com.alsarex.brand.garromex.component;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.report.PhoneInputFilter;
import app.keyboard.SimpleTextWatcher;

public class ZPhoneEditText extends AppCompatEditText implements TextWatcher {
    public static final int INITIAL_VALUE = 0;
    public SimpleTextWatcher externalWatcher;

    public ZPhoneEditText(Context context) {
        super(context);
        setupInput();
    }

    public ZPhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupInput();
    }

    public ZPhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupInput();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);

        if (s != null && s.length() != INITIAL_VALUE) {
            // Reformat as "xxx xxxx xxxx", keeping spaces only at positions 3 and 8
            StringBuilder s2 = new StringBuilder();
            for (int i = INITIAL_VALUE; i < s.length(); i++) {
                // Positions 3 and 8 are kept even when they hold a space, and any other space is
                // dropped.
                if (i == 3 || i == 8 || !(s.charAt(i) == ' ')) {
                    s2.append(s.charAt(i));
                    // When the builder reaches length 4 or 9 without a trailing space, a space
                    // goes in before the last character. For example, typing "1234" gives "123 4".
                    if ((s2.length() == 4 || s2.length() == 9) && !(s2.charAt(s2.length() - 1) == ' ')) {
                        s2.insert(s2.length() - 1, ' ');
                    }
                }
            }
            if (!s2.toString().equals(s.toString())) {
                // The cursor starts after the changed character. When it lands on an inserted
                // space, it moves past the space on insert and back on delete. Typing the 4th
                // digit at start 3 gives 5, the end of "123 4".
                int index = start + 1;
                if (start < s2.length() && s2.charAt(start) == ' ')
                    if (before == INITIAL_VALUE) index++;
                    else index--;
                else if (before == 1)
                    index--;
                setText(s2.toString());
                setSelection(Math.min(index, s2.length()));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (externalWatcher != null) {
            externalWatcher.afterTextChanged(s);
        }
    }

    public final void setupInput() {
        // This replaces any filters set earlier, including ones from XML attributes.
        setFilters(new InputFilter[]{PhoneInputFilter.INSTANCE});
        addTextChangedListener(this);
    }
}

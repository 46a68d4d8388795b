/*
 * A horizontal row of one-character numeric boxes, built in the constructor with equal widths.
 * Each box's text watcher moves focus forward after a digit and reports the code read from all the
 * boxes. A delete key on an empty box clears the previous box and moves focus there. getCode joins
 * the box texts in order, so the code has one character per filled box and empty boxes are
 * skipped.
 */
package com.alsarex.brand.garromex.component;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.keyboard.SimpleTextWatcher;

/**
 * A row of single-digit boxes for an SMS code. Typing moves to the next box and delete on an empty
 * box moves back; the listener hears every change, and the whole code once every box is filled.
 */
public class VerificationCodeView extends LinearLayout {

    public interface OnCodeFinishListener {
        void onCodeFinished(View view, String code);

        void onCodeChanged(View view, String code);
    }

    /**
     * The constructor builds this many boxes from the default of 6, and onCodeFinished fires when
     * the joined code reaches this length.
     */
    public int codeLength = 6;
    public boolean showCursor = true;
    public OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Width 0 with weight 1 splits the row's width equally among the boxes.
        for (int i = 0; i < codeLength; i++) {
            addView(createBox(context, i), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.onCodeFinishListener = listener;
    }

    public String getCode() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            code.append(((EditText) getChildAt(i)).getText());
        }
        return code.toString();
    }

    private EditText createBox(Context context, final int index) {
        final EditText box = new EditText(context);
        box.setGravity(Gravity.CENTER);
        box.setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter(1) keeps each box to one character; a second digit typed into a full box is
        // dropped rather than passed to the next box.
        box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        box.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Focus moves on only when the box now holds a digit and is not the last one;
                // clearing a box leaves focus where it is.
                if (s.length() == 1 && index + 1 < getChildCount()) {
                    getChildAt(index + 1).requestFocus();
                }
                // The code is read from every box after each change, so with boxes 1, 2 and 4
                // filled it is three characters long and onCodeFinished does not fire.
                String code = getCode();
                if (onCodeFinishListener != null) {
                    onCodeFinishListener.onCodeChanged(VerificationCodeView.this, code);
                    // onCodeChanged always runs first. With all six boxes filled the code has six
                    // characters and onCodeFinished fires as well, again after any later change
                    // that still leaves all six filled.
                    if (code.length() == codeLength) {
                        onCodeFinishListener.onCodeFinished(VerificationCodeView.this, code);
                    }
                }
            }
        });
        box.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of delete on an already empty box, other than the first, is
                // taken over. A delete on a filled box goes to the box itself, which clears its
                // digit and keeps focus.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && box.getText().length() == 0 && index > 0) {
                    EditText previous = (EditText) getChildAt(index - 1);
                    // Clearing the previous box runs that box's watcher, which reports the shorter
                    // code to onCodeChanged; returning true keeps the delete from reaching this
                    // empty box.
                    previous.setText("");
                    previous.requestFocus();
                    return true;
                }
                return false;
            }
        });
        return box;
    }
}

/*
 * Adapter for TextWatcher that leaves the before-change and during-change hooks empty, so
 * subclasses implement only afterTextChanged.
 */
package app.keyboard;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {

    }

    /**
     * Redeclared abstract so every subclass must supply it.
     */
    @Override
    public abstract void afterTextChanged(@Nullable Editable s);
}

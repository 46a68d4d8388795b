/*
 * Callback receiving a non-null string result together with its integer index.
 */
package app.keyboard;

import org.jetbrains.annotations.NotNull;

public interface IndexedStringListener {

    void onResult(int index, @NotNull String result);
}
